package com.dorvobex.very.trueJeju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.api.models.Web;

/**
 * Base type for the cell_tour_det_web cell: one Kakao web search result. It has no views with ids;
 * the bindable item is the only member.
 */
public abstract class CellTourDetWebBinding extends ViewDataBinding {
  @Bindable
  protected Web mItem;

  protected CellTourDetWebBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Web item);

  @Nullable
  public Web getItem() {
    return mItem;
  }

  @NonNull
  public static CellTourDetWebBinding inflate(@NonNull LayoutInflater inflater,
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
  public static CellTourDetWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellTourDetWebBinding>inflateInternal(inflater, R.layout.cell_tour_det_web, root, attachToRoot, component);
  }

  @NonNull
  public static CellTourDetWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.example, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static CellTourDetWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellTourDetWebBinding>inflateInternal(inflater, R.layout.cell_tour_det_web, null, false, component);
  }

  public static CellTourDetWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static CellTourDetWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellTourDetWebBinding)bind(component, view, R.layout.cell_tour_det_web);
  }
}
