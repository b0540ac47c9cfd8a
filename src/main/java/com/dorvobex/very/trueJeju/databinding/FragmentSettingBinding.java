/*
 * Wraps the fragment_setting layout in typed, final view fields: an image view, a LinearLayout and
 * two text views. Instances come from the static inflate and bind methods, which resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_setting. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.R;

/**
 * Binding for R.layout.fragment_setting: the language row with its flag, the store row and the
 * licence row.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView frgSetIvLang;

  @NonNull
  public final LinearLayout frgSetLayLic;

  @NonNull
  public final AppCompatTextView frgSetTvLang;

  /**
   * This is a second AppCompatTextView next to frgSetTvLang, and the two are told apart only by
   * their constructor position, third and fourth.
   */
  @NonNull
  public final AppCompatTextView frgSetTvMkt;

  /**
   * Argument order follows the field names alphabetically, so FragmentSettingBindingImpl passes
   * slots 2, 4, 1 and 3 of its id map. For example, frgSetIvLang receives slot 2
   * (frg_set_iv_lang), while frg_set_tv_lang holds slot 1.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView frgSetIvLang, LinearLayout frgSetLayLic, AppCompatTextView frgSetTvLang,
      AppCompatTextView frgSetTvMkt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frgSetIvLang = frgSetIvLang;
    this.frgSetLayLic = frgSetLayLic;
    this.frgSetTvLang = frgSetTvLang;
    this.frgSetTvMkt = frgSetTvMkt;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_setting layout for the cast to hold.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
