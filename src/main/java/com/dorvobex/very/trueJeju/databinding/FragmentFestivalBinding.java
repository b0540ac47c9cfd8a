/*
 * Gives a typed binding for the festival layout, made either by inflating the layout or by binding
 * a view already inflated from it. The overloads without a component fetch DataBindingUtil's
 * default and delegate to the deprecated overloads. Those pass R.layout.fragment_festival to the
 * base class.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.R;

/**
 * Binding for R.layout.fragment_festival. The layout names no view by id, so only the root is
 * held.
 */
public abstract class FragmentFestivalBinding extends ViewDataBinding {
  /**
   * Only the root and the count of observed local fields reach the base class, since the layout
   * names no view.
   */
  protected FragmentFestivalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives the layout parameters, and attachToRoot decides whether the inflated view is added
   * to it.
   */
  @NonNull
  @Deprecated
  public static FragmentFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFestivalBinding>inflateInternal(inflater, R.layout.fragment_festival, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view unattached, for the caller to place.
    return ViewDataBinding.<FragmentFestivalBinding>inflateInternal(inflater, R.layout.fragment_festival, null, false, component);
  }

  /**
   * This is the default-component path into the bind overload below.
   */
  public static FragmentFestivalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFestivalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_festival layout for the cast to hold.
    return (FragmentFestivalBinding)bind(component, view, R.layout.fragment_festival);
  }
}
