/*
 * Holds the six typed views of the restaurant page and creates the binding either by inflating
 * fragment_rett or by binding a view built from it. Overloads without a component take
 * DataBindingUtil's default and go through the deprecated overloads, which give the layout id to
 * the base class. The subclass fills the view fields once, through the constructor.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorvobex.very.trueJeju.R;

/**
 * Binding for R.layout.fragment_rett: the sort row, the map with the restaurant list laid over
 * it, and the mode-change and my-location buttons.
 */
public abstract class FragmentRettBinding extends ViewDataBinding {
  /**
   * All six fields are final and annotated non-null, so callers can use them as soon as the
   * binding exists.
   */
  @NonNull
  public final FloatingActionButton frgRettBtnModeChange;

  @NonNull
  public final FloatingActionButton frgRettBtnMyLoc;

  @NonNull
  public final LinearLayout frgRettLaySort;

  @NonNull
  public final MapView frgRettMapView;

  @NonNull
  public final RecyclerView frgRettRvMain;

  @NonNull
  public final AppCompatTextView frgRettTvSort;

  /**
   * Parameters follow name order, not layout order. The two buttons share a type, so a subclass
   * that swapped them would still compile but bind the wrong views.
   */
  protected FragmentRettBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton frgRettBtnModeChange, FloatingActionButton frgRettBtnMyLoc,
      LinearLayout frgRettLaySort, MapView frgRettMapView, RecyclerView frgRettRvMain,
      AppCompatTextView frgRettTvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frgRettBtnModeChange = frgRettBtnModeChange;
    this.frgRettBtnMyLoc = frgRettBtnMyLoc;
    this.frgRettLaySort = frgRettLaySort;
    this.frgRettMapView = frgRettMapView;
    this.frgRettRvMain = frgRettRvMain;
    this.frgRettTvSort = frgRettTvSort;
  }

  @NonNull
  public static FragmentRettBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters; with attachToRoot true, the new view is also added to
   * root.
   */
  @NonNull
  @Deprecated
  public static FragmentRettBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRettBinding>inflateInternal(inflater, R.layout.fragment_rett, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRettBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRettBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent and without attaching, so the caller adds the returned root
    // to its container.
    return ViewDataBinding.<FragmentRettBinding>inflateInternal(inflater, R.layout.fragment_rett, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_rett.
   */
  public static FragmentRettBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRettBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_rett layout for the cast to hold.
    return (FragmentRettBinding)bind(component, view, R.layout.fragment_rett);
  }
}
