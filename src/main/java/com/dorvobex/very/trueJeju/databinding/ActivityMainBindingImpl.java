/*
 * Concrete binding for activity_main: it locates the layout's views and keeps a dirty-flag word
 * for the data binding rebind cycle. A static table maps view ids to slots in the array filled by
 * mapBindings, and the private constructor casts those slots into the superclass fields. The
 * layout has no variables, so a rebind does no view work and only clears the flags.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.custom.SwipeViewPager;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 14 go to views with ids; slot 0 is taken by the root, which is why 15 slots are
    // requested in the public constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.am_top_abar, 1);
    sViewsWithIds.put(R.id.am_toolbar, 2);
    sViewsWithIds.put(R.id.act_main_ico_top, 3);
    sViewsWithIds.put(R.id.act_main_tv_top_tit, 4);
    sViewsWithIds.put(R.id.act_main_tv_top_logo, 5);
    sViewsWithIds.put(R.id.act_main_lay_top_area, 6);
    sViewsWithIds.put(R.id.act_main_tv_top_area, 7);
    sViewsWithIds.put(R.id.act_main_btn_loc_sel, 8);
    sViewsWithIds.put(R.id.am_lay_bot, 9);
    sViewsWithIds.put(R.id.am_vp_main, 10);
    sViewsWithIds.put(R.id.am_ad_view, 11);
    sViewsWithIds.put(R.id.am_bv_main, 12);
    sViewsWithIds.put(R.id.am_img_intro, 13);
    sViewsWithIds.put(R.id.am_cmm_pbar, 14);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[8]
      , (AppCompatImageView) bindings[3]
      , (ConstraintLayout) bindings[6]
      , (AppCompatTextView) bindings[7]
      , (AppCompatImageView) bindings[5]
      , (AppCompatTextView) bindings[4]
      , (AdView) bindings[11]
      , (BottomNavigationView) bindings[12]
      , (ProgressBar) bindings[14]
      , (AppCompatImageView) bindings[13]
      , (ConstraintLayout) bindings[9]
      , (CoordinatorLayout) bindings[0]
      , (Toolbar) bindings[2]
      , (AppBarLayout) bindings[1]
      , (SwipeViewPager) bindings[10]
      );
    // The root's tag is cleared first, then setRootTag marks the root for this binding.
    this.amLayMain.setTag(null);
    setRootTag(root);
    // Called last so the fields above are set before a rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is stored, yet true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable fields are tracked here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * The initializer runs before the constructor body, so the flags start as all ones and
   * invalidateAll then sets them to 1; hasPendingBindings stays true until executeBindings zeroes
   * them.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
