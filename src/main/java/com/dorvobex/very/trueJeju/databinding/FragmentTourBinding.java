/*
 * Maps the nine views of the fragment_tour layout to final, typed fields, among them a MapView, a
 * TabLayout and a ViewPager. The static inflate methods reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_tour, and bind attaches this type to an existing view. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take one. Because the class is abstract, a concrete subclass must pass every view
 * through the protected constructor, which stores each one once.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dorvobex.very.trueJeju.R;

/**
 * Binding for R.layout.fragment_tour: the category tabs, the app bar holding the map and its two
 * buttons, the sort row and the pager of category lists.
 */
public abstract class FragmentTourBinding extends ViewDataBinding {
  /**
   * frgBtnMyLoc and frgBtnRzeMap share the FloatingActionButton type, so only their constructor
   * positions, first and second, keep them apart.
   */
  @NonNull
  public final FloatingActionButton frgBtnMyLoc;

  @NonNull
  public final FloatingActionButton frgBtnRzeMap;

  @NonNull
  public final AppBarLayout frgTourAbar;

  @NonNull
  public final MapView frgTourMapView;

  @NonNull
  public final AppCompatImageView tfrgBtnSort;

  @NonNull
  public final LinearLayout tfrgLayCtrl;

  @NonNull
  public final TabLayout tfrgTlTop;

  @NonNull
  public final AppCompatTextView tfrgTvSort;

  @NonNull
  public final ViewPager tfrgVpMain;

  /**
   * Parameters follow the field names in alphabetical order, so the frg-prefixed views come first
   * and the tfrg-prefixed ones after. _localFieldCount is passed straight through to
   * ViewDataBinding.
   */
  protected FragmentTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton frgBtnMyLoc, FloatingActionButton frgBtnRzeMap, AppBarLayout frgTourAbar,
      MapView frgTourMapView, AppCompatImageView tfrgBtnSort, LinearLayout tfrgLayCtrl,
      TabLayout tfrgTlTop, AppCompatTextView tfrgTvSort, ViewPager tfrgVpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frgBtnMyLoc = frgBtnMyLoc;
    this.frgBtnRzeMap = frgBtnRzeMap;
    this.frgTourAbar = frgTourAbar;
    this.frgTourMapView = frgTourMapView;
    this.tfrgBtnSort = tfrgBtnSort;
    this.tfrgLayCtrl = tfrgLayCtrl;
    this.tfrgTlTop = tfrgTlTop;
    this.tfrgTvSort = tfrgTvSort;
    this.tfrgVpMain = tfrgVpMain;
  }

  @NonNull
  public static FragmentTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params for the returned view.
    return ViewDataBinding.<FragmentTourBinding>inflateInternal(inflater, R.layout.fragment_tour, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the root's layout_* attributes stay unresolved until
    // the caller adds the view to a container.
    return ViewDataBinding.<FragmentTourBinding>inflateInternal(inflater, R.layout.fragment_tour, null, false, component);
  }

  public static FragmentTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTourBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_tour layout for the cast to hold.
    return (FragmentTourBinding)bind(component, view, R.layout.fragment_tour);
  }
}
