/*
 * Holds the typed views of the favourites page and builds the binding either from a layout
 * inflater or from an existing view. The inflate and bind overloads without a component pass
 * DataBindingUtil's default to the deprecated overloads. Those overloads hand the layout id to
 * inflateInternal or to bind in the base class.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dorvobex.very.trueJeju.R;

/**
 * Binding for R.layout.fragment_favor: the category tabs, the sort label and button, and the
 * favourites list.
 */
public abstract class FragmentFavorBinding extends ViewDataBinding {
  /**
   * These four public final views are set once, in the constructor, from the slots the subclass
   * maps.
   */
  @NonNull
  public final AppCompatImageView frgFavorBtnSort;

  @NonNull
  public final RecyclerView frgFavorRvMain;

  @NonNull
  public final TabLayout frgFavorTab;

  @NonNull
  public final AppCompatTextView frgFavorTvSort;

  /**
   * Views arrive in parameter-name order, so a subclass must pass each mapped slot in that order.
   */
  protected FragmentFavorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView frgFavorBtnSort, RecyclerView frgFavorRvMain, TabLayout frgFavorTab,
      AppCompatTextView frgFavorTvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frgFavorBtnSort = frgFavorBtnSort;
    this.frgFavorRvMain = frgFavorRvMain;
    this.frgFavorTab = frgFavorTab;
    this.frgFavorTvSort = frgFavorTvSort;
  }

  @NonNull
  public static FragmentFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters, and attachToRoot decides whether the inflated view is
   * also added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavorBinding>inflateInternal(inflater, R.layout.fragment_favor, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent and does not attach, so the caller must place the root view
   * itself.
   */
  @NonNull
  public static FragmentFavorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavorBinding>inflateInternal(inflater, R.layout.fragment_favor, null, false, component);
  }

  /**
   * The default component is used, and the view must come from fragment_favor.
   */
  public static FragmentFavorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_favor layout for the cast to hold.
    return (FragmentFavorBinding)bind(component, view, R.layout.fragment_favor);
  }
}
