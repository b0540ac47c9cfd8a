/*
 * Gives typed, final handles to the views of the fragment_room layout, so callers need no
 * findViewById. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the
 * protected bind, keyed to R.layout.fragment_room. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it.
 * FragmentRoomBindingImpl fills all eight view fields through the protected constructor.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorvobex.very.trueJeju.R;

/**
 * Binding for R.layout.fragment_room: the app bar holding the map and its two buttons, the sort
 * row and the lodging list.
 */
public abstract class FragmentRoomBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout frgRoomAbar;

  /**
   * Both floating buttons share one type, so only the parameter order tells them apart.
   * FragmentRoomBindingImpl passes slot 4 (frg_room_btn_my_loc) here and slot 3
   * (frg_room_btn_rze_map) to frgRoomBtnRzeMap, and swapping the two arguments would still
   * compile.
   */
  @NonNull
  public final FloatingActionButton frgRoomBtnMyLoc;

  @NonNull
  public final FloatingActionButton frgRoomBtnRzeMap;

  @NonNull
  public final AppCompatImageView frgRoomBtnSort;

  @NonNull
  public final LinearLayout frgRoomLayCtrl;

  @NonNull
  public final MapView frgRoomMapView;

  @NonNull
  public final RecyclerView frgRoomRvMain;

  @NonNull
  public final AppCompatTextView frgRoomTvSort;

  /**
   * Parameters follow the field names alphabetically, not the layout order. For example,
   * frgRoomBtnSort is fourth here but slot 7 in the Impl's id map. FragmentRoomBindingImpl passes
   * 0 for _localFieldCount because the layout observes no fields.
   */
  protected FragmentRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout frgRoomAbar, FloatingActionButton frgRoomBtnMyLoc,
      FloatingActionButton frgRoomBtnRzeMap, AppCompatImageView frgRoomBtnSort,
      LinearLayout frgRoomLayCtrl, MapView frgRoomMapView, RecyclerView frgRoomRvMain,
      AppCompatTextView frgRoomTvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frgRoomAbar = frgRoomAbar;
    this.frgRoomBtnMyLoc = frgRoomBtnMyLoc;
    this.frgRoomBtnRzeMap = frgRoomBtnRzeMap;
    this.frgRoomBtnSort = frgRoomBtnSort;
    this.frgRoomLayCtrl = frgRoomLayCtrl;
    this.frgRoomMapView = frgRoomMapView;
    this.frgRoomRvMain = frgRoomRvMain;
    this.frgRoomTvSort = frgRoomTvSort;
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params for the returned view.
    return ViewDataBinding.<FragmentRoomBinding>inflateInternal(inflater, R.layout.fragment_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_* attributes are not resolved against any
    // container, and the caller must add the view itself.
    return ViewDataBinding.<FragmentRoomBinding>inflateInternal(inflater, R.layout.fragment_room, null, false, component);
  }

  public static FragmentRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_room layout for the cast to hold.
    return (FragmentRoomBinding)bind(component, view, R.layout.fragment_room);
  }
}
