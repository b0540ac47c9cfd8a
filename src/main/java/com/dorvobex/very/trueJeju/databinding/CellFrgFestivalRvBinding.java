/*
 * Declares the typed view fields and the two bindable variables for the festival list cell, and
 * offers static factories that either inflate R.layout.cell_frg_festival_rv or bind a view already
 * inflated from it. The setters are left to the implementing class, which decides how a new item
 * or click listener reaches the views. The getters here only return the last stored value.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.ItemClickListener;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.models.TourItem;

public abstract class CellFrgFestivalRvBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cellFrgFavorIvThumb;

  @NonNull
  public final AppCompatTextView cellFrgFvTvDesc;

  @NonNull
  public final AppCompatTextView cellFrgFvTvTitle;

  /**
   * Holds the item most recently passed to setItem, null until one is set.
   */
  @Bindable
  protected TourItem mItem;

  @Bindable
  protected ItemClickListener mItemClickListener;

  protected CellFrgFestivalRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cellFrgFavorIvThumb, AppCompatTextView cellFrgFvTvDesc,
      AppCompatTextView cellFrgFvTvTitle) {
    // The local field count tells the base class how many observable objects this binding may
    // watch at once.
    super(_bindingComponent, _root, _localFieldCount);
    this.cellFrgFavorIvThumb = cellFrgFavorIvThumb;
    this.cellFrgFvTvDesc = cellFrgFvTvDesc;
    this.cellFrgFvTvTitle = cellFrgFvTvTitle;
  }

  public abstract void setItem(@Nullable TourItem item);

  @Nullable
  public TourItem getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Uses the app-wide default component; the inflater rules apply, so with attachToRoot false the
   * root only supplies layout parameters.
   */
  @NonNull
  public static CellFrgFestivalRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.example, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static CellFrgFestivalRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the cell layout and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<CellFrgFestivalRvBinding>inflateInternal(inflater, R.layout.cell_frg_festival_rv, root, attachToRoot, component);
  }

  @NonNull
  public static CellFrgFestivalRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.example, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static CellFrgFestivalRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<CellFrgFestivalRvBinding>inflateInternal(inflater, R.layout.cell_frg_festival_rv, null, false, component);
  }

  public static CellFrgFestivalRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static CellFrgFestivalRvBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes the view came from
    // cell_frg_festival_rv.
    return (CellFrgFestivalRvBinding)bind(component, view, R.layout.cell_frg_festival_rv);
  }
}
