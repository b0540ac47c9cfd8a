/*
 * Exposes the two text views of the fragment_set_bot layout as final fields. The static inflate
 * and bind methods build the instance, and all of them end in ViewDataBinding.inflateInternal or
 * bind, keyed to R.layout.fragment_set_bot. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts.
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
 * Binding for R.layout.fragment_set_bot: the title and the text of the info sheet.
 */
public abstract class FragmentSetBotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView frgSetBotTvDesc;

  @NonNull
  public final AppCompatTextView frgSetBotTvTitle;

  /**
   * Both views are AppCompatTextView, so only the argument order separates them.
   * FragmentSetBotBindingImpl passes slot 2 (frg_set_bot_tv_desc) first and slot 1
   * (frg_set_bot_tv_title) second, following the alphabetical field order.
   */
  protected FragmentSetBotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView frgSetBotTvDesc, AppCompatTextView frgSetBotTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frgSetBotTvDesc = frgSetBotTvDesc;
    this.frgSetBotTvTitle = frgSetBotTvTitle;
  }

  @NonNull
  public static FragmentSetBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetBotBinding>inflateInternal(inflater, R.layout.fragment_set_bot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to its container.
    return ViewDataBinding.<FragmentSetBotBinding>inflateInternal(inflater, R.layout.fragment_set_bot, null, false, component);
  }

  /**
   * Use this on a view that was already inflated from fragment_set_bot, rather than one of the
   * inflate methods, which create new views.
   */
  public static FragmentSetBotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetBotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_set_bot layout for the cast to hold.
    return (FragmentSetBotBinding)bind(component, view, R.layout.fragment_set_bot);
  }
}
