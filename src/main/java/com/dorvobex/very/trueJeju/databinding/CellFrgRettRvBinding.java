/*
 * Declares the typed views and bindable variables for the R.layout.cell_frg_rett_rv list cell: two
 * image views and five text views. The setters for the tour item and the click listener are
 * abstract, so the implementing class decides how each value reaches the views. The getters return
 * whatever was stored last. The static factories either inflate the layout or bind a view already
 * inflated from it, using the default component unless one is given.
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

public abstract class CellFrgRettRvBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cellAcIconMarker;

  @NonNull
  public final AppCompatTextView cellAcTvCnt;

  @NonNull
  public final AppCompatTextView cellAcTvDesc;

  @NonNull
  public final AppCompatTextView cellAcTvDist;

  @NonNull
  public final AppCompatTextView cellAcTvTitle;

  @NonNull
  public final AppCompatTextView cellAcTvWdate;

  @NonNull
  public final AppCompatImageView cellActMainIvThumb;

  /**
   * Set by the implementing setTourItem, null until then.
   */
  @Bindable
  protected TourItem mTourItem;

  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * Views arrive in the order the implementing class reads them from its slots; each one is stored
   * once in a final field.
   */
  protected CellFrgRettRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cellAcIconMarker, AppCompatTextView cellAcTvCnt,
      AppCompatTextView cellAcTvDesc, AppCompatTextView cellAcTvDist, AppCompatTextView cellAcTvTitle,
      AppCompatTextView cellAcTvWdate, AppCompatImageView cellActMainIvThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellAcIconMarker = cellAcIconMarker;
    this.cellAcTvCnt = cellAcTvCnt;
    this.cellAcTvDesc = cellAcTvDesc;
    this.cellAcTvDist = cellAcTvDist;
    this.cellAcTvTitle = cellAcTvTitle;
    this.cellAcTvWdate = cellAcTvWdate;
    this.cellActMainIvThumb = cellActMainIvThumb;
  }

  /**
   * Abstract: the implementing class stores the item and decides which views to update.
   */
  public abstract void setTourItem(@Nullable TourItem tourItem);

  @Nullable
  public TourItem getTourItem() {
    return mTourItem;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static CellFrgRettRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false the root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.example, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static CellFrgRettRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates cell_frg_rett_rv and returns the binding made for it, cast to this
    // type.
    return ViewDataBinding.<CellFrgRettRvBinding>inflateInternal(inflater, R.layout.cell_frg_rett_rv, root, attachToRoot, component);
  }

  @NonNull
  public static CellFrgRettRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.example, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static CellFrgRettRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is detached and has no parent layout parameters.
    return ViewDataBinding.<CellFrgRettRvBinding>inflateInternal(inflater, R.layout.cell_frg_rett_rv, null, false, component);
  }

  public static CellFrgRettRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static CellFrgRettRvBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding an existing view, so the view must have been inflated from
    // cell_frg_rett_rv.
    return (CellFrgRettRvBinding)bind(component, view, R.layout.cell_frg_rett_rv);
  }
}
