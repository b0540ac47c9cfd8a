/*
 * Declares the typed handle for the tour list cell: final references to eight views and the two
 * bindable values whose setters the subclass implements. Every static inflate and bind method ends
 * in the data binding library, which picks the concrete class for R.layout.cell_frg_tour_rv; the
 * non-deprecated overloads only add the default binding component. Callers read the views directly
 * and push data through setTourItem and setItemClickListener.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.ItemClickListener;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.models.TourItem;

/**
 * Base type for the cell_frg_tour_rv list cell. It exposes its eight views with ids and the
 * bindable tour item and click listener.
 */
public abstract class CellFrgTourRvBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once by the constructor from the array the subclass builds.
   */
  @NonNull
  public final AppCompatButton cellAcBtnDel;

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

  @NonNull
  public final LinearLayout cellTourLayIco;

  /**
   * Written by the subclass setter; getTourItem returns this reference, which is null until a
   * setter call.
   */
  @Bindable
  protected TourItem mTourItem;

  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * _localFieldCount is how many observable objects the subclass tracks; the views follow in a
   * fixed order that the subclass must match.
   */
  protected CellFrgTourRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cellAcBtnDel, AppCompatTextView cellAcTvCnt, AppCompatTextView cellAcTvDesc,
      AppCompatTextView cellAcTvDist, AppCompatTextView cellAcTvTitle,
      AppCompatTextView cellAcTvWdate, AppCompatImageView cellActMainIvThumb,
      LinearLayout cellTourLayIco) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellAcBtnDel = cellAcBtnDel;
    this.cellAcTvCnt = cellAcTvCnt;
    this.cellAcTvDesc = cellAcTvDesc;
    this.cellAcTvDist = cellAcTvDist;
    this.cellAcTvTitle = cellAcTvTitle;
    this.cellAcTvWdate = cellAcTvWdate;
    this.cellActMainIvThumb = cellActMainIvThumb;
    this.cellTourLayIco = cellTourLayIco;
  }

  /**
   * Abstract so the subclass can register the item and mark views dirty along with storing it.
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

  /**
   * Uses the library's default component and leaves the work to the four-argument overload.
   */
  @NonNull
  public static CellFrgTourRvBinding inflate(@NonNull LayoutInflater inflater,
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
  public static CellFrgTourRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; root and attachToRoot act as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<CellFrgTourRvBinding>inflateInternal(inflater, R.layout.cell_frg_tour_rv, root, attachToRoot, component);
  }

  @NonNull
  public static CellFrgTourRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.example, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static CellFrgTourRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<CellFrgTourRvBinding>inflateInternal(inflater, R.layout.cell_frg_tour_rv, null, false, component);
  }

  /**
   * For a view already inflated from cell_frg_tour_rv.
   */
  public static CellFrgTourRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static CellFrgTourRvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the library maps this layout id to this binding type.
    return (CellFrgTourRvBinding)bind(component, view, R.layout.cell_frg_tour_rv);
  }
}
