/*
 * Abstract data-binding class for a layout whose only bound view is a RecyclerView, which the
 * subclass constructor hands in and this class keeps as a final field. Callers get an instance
 * through inflate, which builds the view tree, or bind, which wraps a tree that already exists;
 * the overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which do the work.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.very.trueJeju.R;

/**
 * Binding for R.layout.fragment_tour_cmm: the list of one tour category page.
 */
public abstract class FragmentTourCmmBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView frgTourRvMain;

  /**
   * FragmentTourCmmBindingImpl passes 0 local fields and the RecyclerView from slot 1 of its
   * bindings array.
   */
  protected FragmentTourCmmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView frgTourRvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frgTourRvMain = frgTourRvMain;
  }

  @NonNull
  public static FragmentTourCmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTourCmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentTourCmmBinding>inflateInternal(inflater, R.layout.fragment_tour_cmm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTourCmmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTourCmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentTourCmmBinding>inflateInternal(inflater, R.layout.fragment_tour_cmm, null, false, component);
  }

  public static FragmentTourCmmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTourCmmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_tour_cmm layout for the cast to hold.
    return (FragmentTourCmmBinding)bind(component, view, R.layout.fragment_tour_cmm);
  }
}
