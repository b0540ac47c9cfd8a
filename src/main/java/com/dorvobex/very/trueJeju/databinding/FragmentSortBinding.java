/*
 * Holds the four AppCompatTextView handles of the fragment_sort layout as final fields. Callers
 * get an instance from the static inflate methods, which reach ViewDataBinding.inflateInternal
 * with R.layout.fragment_sort, or from bind on a view that is already inflated. The variants
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * variants.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.R;

/**
 * Binding for R.layout.fragment_sort: the four sort choices, each a text view whose text is the
 * label handed back.
 */
public abstract class FragmentSortBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView frgSortTvDate;

  @NonNull
  public final AppCompatTextView frgSortTvDist;

  @NonNull
  public final AppCompatTextView frgSortTvName;

  @NonNull
  public final AppCompatTextView frgSortTvRead;

  /**
   * All four parameters share one type, so a wrong order would still compile.
   * FragmentSortBindingImpl passes slots 4, 2, 1 and 3, matching the alphabetical names date,
   * dist, name and read against the layout order name, dist, read and date.
   */
  protected FragmentSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView frgSortTvDate, AppCompatTextView frgSortTvDist,
      AppCompatTextView frgSortTvName, AppCompatTextView frgSortTvRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frgSortTvDate = frgSortTvDate;
    this.frgSortTvDist = frgSortTvDist;
    this.frgSortTvName = frgSortTvName;
    this.frgSortTvRead = frgSortTvRead;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSortBinding>inflateInternal(inflater, R.layout.fragment_sort, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentSortBinding>inflateInternal(inflater, R.layout.fragment_sort, null, false, component);
  }

  public static FragmentSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both bind overloads work on a view that was already inflated elsewhere, whereas inflate
   * creates the views.
   */
  @Deprecated
  public static FragmentSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sort layout for the cast to hold.
    return (FragmentSortBinding)bind(component, view, R.layout.fragment_sort);
  }
}
