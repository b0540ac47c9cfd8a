/*
 * Typed holder for the views of the activity_main layout, built on ViewDataBinding. Each public
 * final field is one view, assigned once by the protected constructor, and instances come from the
 * static inflate and bind methods. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which give
 * R.layout.activity_main to ViewDataBinding's helpers to create the concrete subclass; the class
 * declares no bindable variables.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.custom.SwipeViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView actMainBtnLocSel;

  @NonNull
  public final AppCompatImageView actMainIcoTop;

  @NonNull
  public final ConstraintLayout actMainLayTopArea;

  @NonNull
  public final AppCompatTextView actMainTvTopArea;

  @NonNull
  public final AppCompatImageView actMainTvTopLogo;

  @NonNull
  public final AppCompatTextView actMainTvTopTit;

  @NonNull
  public final AdView amAdView;

  @NonNull
  public final BottomNavigationView amBvMain;

  @NonNull
  public final ProgressBar amCmmPbar;

  @NonNull
  public final AppCompatImageView amImgIntro;

  @NonNull
  public final ConstraintLayout amLayBot;

  @NonNull
  public final CoordinatorLayout amLayMain;

  @NonNull
  public final Toolbar amToolbar;

  @NonNull
  public final AppBarLayout amTopAbar;

  /**
   * Typed as the app's SwipeViewPager rather than a plain ViewPager.
   */
  @NonNull
  public final SwipeViewPager amVpMain;

  /**
   * Arguments are stored in parameter order; several share a type, so swapping two still compiles
   * but binds the wrong view. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actMainBtnLocSel, AppCompatImageView actMainIcoTop,
      ConstraintLayout actMainLayTopArea, AppCompatTextView actMainTvTopArea,
      AppCompatImageView actMainTvTopLogo, AppCompatTextView actMainTvTopTit, AdView amAdView,
      BottomNavigationView amBvMain, ProgressBar amCmmPbar, AppCompatImageView amImgIntro,
      ConstraintLayout amLayBot, CoordinatorLayout amLayMain, Toolbar amToolbar,
      AppBarLayout amTopAbar, SwipeViewPager amVpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actMainBtnLocSel = actMainBtnLocSel;
    this.actMainIcoTop = actMainIcoTop;
    this.actMainLayTopArea = actMainLayTopArea;
    this.actMainTvTopArea = actMainTvTopArea;
    this.actMainTvTopLogo = actMainTvTopLogo;
    this.actMainTvTopTit = actMainTvTopTit;
    this.amAdView = amAdView;
    this.amBvMain = amBvMain;
    this.amCmmPbar = amCmmPbar;
    this.amImgIntro = amImgIntro;
    this.amLayBot = amLayBot;
    this.amLayMain = amLayMain;
    this.amToolbar = amToolbar;
    this.amTopAbar = amTopAbar;
    this.amVpMain = amVpMain;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_main instead of inflating a new one.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class registered for
    // activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
