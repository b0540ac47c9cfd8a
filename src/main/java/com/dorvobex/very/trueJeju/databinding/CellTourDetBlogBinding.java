package com.dorvobex.very.trueJeju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.api.models.KakaoBlog;

/**
 * Base type for the cell_tour_det_blog cell of the detail screen. It exposes the thumbnail, which
 * the caller loads itself, and the bindable blog item.
 */
public abstract class CellTourDetBlogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cellTourDetThumb;

  @Bindable
  protected KakaoBlog mItem;

  protected CellTourDetBlogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cellTourDetThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellTourDetThumb = cellTourDetThumb;
  }

  public abstract void setItem(@Nullable KakaoBlog item);

  @Nullable
  public KakaoBlog getItem() {
    return mItem;
  }

  @NonNull
  public static CellTourDetBlogBinding inflate(@NonNull LayoutInflater inflater,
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
  public static CellTourDetBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellTourDetBlogBinding>inflateInternal(inflater, R.layout.cell_tour_det_blog, root, attachToRoot, component);
  }

  @NonNull
  public static CellTourDetBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.example, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static CellTourDetBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellTourDetBlogBinding>inflateInternal(inflater, R.layout.cell_tour_det_blog, null, false, component);
  }

  public static CellTourDetBlogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static CellTourDetBlogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellTourDetBlogBinding)bind(component, view, R.layout.cell_tour_det_blog);
  }
}
