/*
 * Typed holder for the views of the activity_tour_detail layout, plus one bindable variable of
 * type TourIntroCommon. The protected constructor assigns each of the 42 public final view fields
 * once, and instances come from the static inflate and bind methods; the overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones, which give
 * the layout id to ViewDataBinding. setCommon is abstract, so writing the variable is left to a
 * subclass, while getCommon only returns the protected field, which nothing in this class assigns.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.models.TourIntroCommon;

public abstract class ActivityTourDetailBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton actDetBtnUp;

  @NonNull
  public final LinearLayout actDetLayBlog;

  @NonNull
  public final LinearLayout actDetLayCnt;

  /**
   * Typed as a text view, unlike the numbered actDetLayNear fields, which are linear layouts.
   */
  @NonNull
  public final AppCompatTextView actDetLayNear;

  /**
   * Fields ending in the same digit from 1 to 5 form one set: a LinearLayout here, with a matching
   * Dist text view, Thumb image view and Title text view below.
   */
  @NonNull
  public final LinearLayout actDetLayNear1;

  @NonNull
  public final LinearLayout actDetLayNear2;

  @NonNull
  public final LinearLayout actDetLayNear3;

  @NonNull
  public final LinearLayout actDetLayNear4;

  @NonNull
  public final LinearLayout actDetLayNear5;

  @NonNull
  public final AppCompatTextView actDetLayNearDist1;

  @NonNull
  public final AppCompatTextView actDetLayNearDist2;

  @NonNull
  public final AppCompatTextView actDetLayNearDist3;

  @NonNull
  public final AppCompatTextView actDetLayNearDist4;

  @NonNull
  public final AppCompatTextView actDetLayNearDist5;

  @NonNull
  public final AppCompatImageView actDetLayNearThumb1;

  @NonNull
  public final AppCompatImageView actDetLayNearThumb2;

  @NonNull
  public final AppCompatImageView actDetLayNearThumb3;

  @NonNull
  public final AppCompatImageView actDetLayNearThumb4;

  @NonNull
  public final AppCompatImageView actDetLayNearThumb5;

  @NonNull
  public final AppCompatTextView actDetLayNearTitle1;

  @NonNull
  public final AppCompatTextView actDetLayNearTitle2;

  @NonNull
  public final AppCompatTextView actDetLayNearTitle3;

  @NonNull
  public final AppCompatTextView actDetLayNearTitle4;

  @NonNull
  public final AppCompatTextView actDetLayNearTitle5;

  @NonNull
  public final LinearLayout actDetLayWrap;

  @NonNull
  public final NestedScrollView actDetMainSview;

  @NonNull
  public final AppCompatTextView actDetTvAddr;

  @NonNull
  public final AppCompatTextView actDetTvAddrs;

  @NonNull
  public final AppCompatTextView actDetTvBlog;

  @NonNull
  public final AppCompatTextView actDetTvCnts;

  @NonNull
  public final AppCompatTextView actDetTvGly;

  @NonNull
  public final AppCompatTextView actDetTvInfo;

  @NonNull
  public final AppCompatTextView actDetTvLoc;

  /**
   * A banner view from the imported adfit library, separate from the AdView held in cmmAdView.
   */
  @NonNull
  public final BannerAdView actDetViewAdfit;

  @NonNull
  public final LinearLayout actDetWrapNear;

  @NonNull
  public final AppBarLayout adetAppBar;

  @NonNull
  public final Toolbar adetToolbar;

  @NonNull
  public final AppCompatTextView adetTvPager;

  @NonNull
  public final ViewPager adetVpImg;

  /**
   * Held as a plain View, so callers get only the View API for it.
   */
  @NonNull
  public final View cellActLineBottom;

  @NonNull
  public final AdView cmmAdView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Protected and bindable; it stays null until a subclass assigns it, and getCommon returns it as
   * is.
   */
  @Bindable
  protected TourIntroCommon mCommon;

  /**
   * Arguments are stored in parameter order; many share a type, so swapping two still compiles but
   * binds the wrong view. mCommon is not a parameter and starts null.
   */
  protected ActivityTourDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actDetBtnUp, LinearLayout actDetLayBlog, LinearLayout actDetLayCnt,
      AppCompatTextView actDetLayNear, LinearLayout actDetLayNear1, LinearLayout actDetLayNear2,
      LinearLayout actDetLayNear3, LinearLayout actDetLayNear4, LinearLayout actDetLayNear5,
      AppCompatTextView actDetLayNearDist1, AppCompatTextView actDetLayNearDist2,
      AppCompatTextView actDetLayNearDist3, AppCompatTextView actDetLayNearDist4,
      AppCompatTextView actDetLayNearDist5, AppCompatImageView actDetLayNearThumb1,
      AppCompatImageView actDetLayNearThumb2, AppCompatImageView actDetLayNearThumb3,
      AppCompatImageView actDetLayNearThumb4, AppCompatImageView actDetLayNearThumb5,
      AppCompatTextView actDetLayNearTitle1, AppCompatTextView actDetLayNearTitle2,
      AppCompatTextView actDetLayNearTitle3, AppCompatTextView actDetLayNearTitle4,
      AppCompatTextView actDetLayNearTitle5, LinearLayout actDetLayWrap,
      NestedScrollView actDetMainSview, AppCompatTextView actDetTvAddr,
      AppCompatTextView actDetTvAddrs, AppCompatTextView actDetTvBlog, AppCompatTextView actDetTvCnts,
      AppCompatTextView actDetTvGly, AppCompatTextView actDetTvInfo, AppCompatTextView actDetTvLoc,
      BannerAdView actDetViewAdfit, LinearLayout actDetWrapNear, AppBarLayout adetAppBar,
      Toolbar adetToolbar, AppCompatTextView adetTvPager, ViewPager adetVpImg, View cellActLineBottom,
      AdView cmmAdView, CollapsingToolbarLayout toolbarLayout) {
    // The component, root and _localFieldCount go unchanged to ViewDataBinding before any field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actDetBtnUp = actDetBtnUp;
    this.actDetLayBlog = actDetLayBlog;
    this.actDetLayCnt = actDetLayCnt;
    this.actDetLayNear = actDetLayNear;
    this.actDetLayNear1 = actDetLayNear1;
    this.actDetLayNear2 = actDetLayNear2;
    this.actDetLayNear3 = actDetLayNear3;
    this.actDetLayNear4 = actDetLayNear4;
    this.actDetLayNear5 = actDetLayNear5;
    this.actDetLayNearDist1 = actDetLayNearDist1;
    this.actDetLayNearDist2 = actDetLayNearDist2;
    this.actDetLayNearDist3 = actDetLayNearDist3;
    this.actDetLayNearDist4 = actDetLayNearDist4;
    this.actDetLayNearDist5 = actDetLayNearDist5;
    this.actDetLayNearThumb1 = actDetLayNearThumb1;
    this.actDetLayNearThumb2 = actDetLayNearThumb2;
    this.actDetLayNearThumb3 = actDetLayNearThumb3;
    this.actDetLayNearThumb4 = actDetLayNearThumb4;
    this.actDetLayNearThumb5 = actDetLayNearThumb5;
    this.actDetLayNearTitle1 = actDetLayNearTitle1;
    this.actDetLayNearTitle2 = actDetLayNearTitle2;
    this.actDetLayNearTitle3 = actDetLayNearTitle3;
    this.actDetLayNearTitle4 = actDetLayNearTitle4;
    this.actDetLayNearTitle5 = actDetLayNearTitle5;
    this.actDetLayWrap = actDetLayWrap;
    this.actDetMainSview = actDetMainSview;
    this.actDetTvAddr = actDetTvAddr;
    this.actDetTvAddrs = actDetTvAddrs;
    this.actDetTvBlog = actDetTvBlog;
    this.actDetTvCnts = actDetTvCnts;
    this.actDetTvGly = actDetTvGly;
    this.actDetTvInfo = actDetTvInfo;
    this.actDetTvLoc = actDetTvLoc;
    this.actDetViewAdfit = actDetViewAdfit;
    this.actDetWrapNear = actDetWrapNear;
    this.adetAppBar = adetAppBar;
    this.adetToolbar = adetToolbar;
    this.adetTvPager = adetTvPager;
    this.adetVpImg = adetVpImg;
    this.cellActLineBottom = cellActLineBottom;
    this.cmmAdView = cmmAdView;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Abstract here, so a concrete subclass decides how the value is stored and when views refresh.
   */
  public abstract void setCommon(@Nullable TourIntroCommon common);

  @Nullable
  public TourIntroCommon getCommon() {
    return mCommon;
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the returned root view itself.
   */
  @NonNull
  public static ActivityTourDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static ActivityTourDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTourDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag match the single-argument inflate above.
    return ViewDataBinding.<ActivityTourDetailBinding>inflateInternal(inflater, R.layout.activity_tour_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTourDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_tour_detail and returns the binding created for
    // its root view.
    return ViewDataBinding.<ActivityTourDetailBinding>inflateInternal(inflater, R.layout.activity_tour_detail, root, attachToRoot, component);
  }

  /**
   * Binds a view tree already inflated from activity_tour_detail instead of inflating a new one.
   */
  public static ActivityTourDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTourDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class registered for this
    // layout.
    return (ActivityTourDetailBinding)bind(component, view, R.layout.activity_tour_detail);
  }
}
