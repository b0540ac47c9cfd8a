/*
 * Connects the tour detail screen's layout to code by locating its views once and handing them to
 * the base binding type as typed fields. The static table gives each view with an id a fixed slot
 * in the array that mapBindings fills. The private constructor reads those slots into the
 * superclass fields, and the root CoordinatorLayout stays in slot 0. A TourIntroCommon value can
 * be stored through setVariable or setCommon, but no binding step reads it, so a rebind only
 * clears the dirty flags and leaves every view unchanged.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.R;

public class ActivityTourDetailBindingImpl extends ActivityTourDetailBinding  {

    /**
     * No other layouts are included here, so mapBindings has no included bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * slots here run from 1 to 42.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adet_app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.adet_vp_img, 3);
        sViewsWithIds.put(R.id.adet_toolbar, 4);
        sViewsWithIds.put(R.id.adet_tv_pager, 5);
        sViewsWithIds.put(R.id.act_det_tv_gly, 6);
        sViewsWithIds.put(R.id.act_det_main_sview, 7);
        sViewsWithIds.put(R.id.act_det_lay_wrap, 8);
        sViewsWithIds.put(R.id.act_det_tv_info, 9);
        sViewsWithIds.put(R.id.act_det_tv_loc, 10);
        sViewsWithIds.put(R.id.act_det_tv_blog, 11);
        sViewsWithIds.put(R.id.act_det_view_adfit, 12);
        sViewsWithIds.put(R.id.act_det_lay_cnt, 13);
        sViewsWithIds.put(R.id.act_det_tv_cnts, 14);
        sViewsWithIds.put(R.id.act_det_tv_addr, 15);
        sViewsWithIds.put(R.id.act_det_tv_addrs, 16);
        sViewsWithIds.put(R.id.cell_act_line_bottom, 17);
        sViewsWithIds.put(R.id.act_det_lay_near, 18);
        sViewsWithIds.put(R.id.act_det_wrap_near, 19);
        sViewsWithIds.put(R.id.act_det_lay_near1, 20);
        sViewsWithIds.put(R.id.act_det_lay_near_thumb1, 21);
        sViewsWithIds.put(R.id.act_det_lay_near_title1, 22);
        sViewsWithIds.put(R.id.act_det_lay_near_dist1, 23);
        sViewsWithIds.put(R.id.act_det_lay_near2, 24);
        sViewsWithIds.put(R.id.act_det_lay_near_thumb2, 25);
        sViewsWithIds.put(R.id.act_det_lay_near_title2, 26);
        sViewsWithIds.put(R.id.act_det_lay_near_dist2, 27);
        sViewsWithIds.put(R.id.act_det_lay_near3, 28);
        sViewsWithIds.put(R.id.act_det_lay_near_thumb3, 29);
        sViewsWithIds.put(R.id.act_det_lay_near_title3, 30);
        sViewsWithIds.put(R.id.act_det_lay_near_dist3, 31);
        sViewsWithIds.put(R.id.act_det_lay_near4, 32);
        sViewsWithIds.put(R.id.act_det_lay_near_thumb4, 33);
        sViewsWithIds.put(R.id.act_det_lay_near_title4, 34);
        sViewsWithIds.put(R.id.act_det_lay_near_dist4, 35);
        sViewsWithIds.put(R.id.act_det_lay_near5, 36);
        sViewsWithIds.put(R.id.act_det_lay_near_thumb5, 37);
        sViewsWithIds.put(R.id.act_det_lay_near_title5, 38);
        sViewsWithIds.put(R.id.act_det_lay_near_dist5, 39);
        sViewsWithIds.put(R.id.act_det_lay_blog, 40);
        sViewsWithIds.put(R.id.cmm_ad_view, 41);
        // The highest slot is 42, which is why the public constructor asks mapBindings for 43
        // entries; adding a view here means changing that count and the superclass argument list
        // together.
        sViewsWithIds.put(R.id.act_det_btn_up, 42);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Resolves every view in one pass over the hierarchy before any field is assigned.
     */
    public ActivityTourDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityTourDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields because nothing in this layout is watched
        // for changes; the cast order must match the parameter order of ActivityTourDetailBinding,
        // since each slot is tied to one view type, for example slot 42 is the
        // FloatingActionButton and slot 41 the AdView.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[42]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.kakao.adfit.ads.ba.BannerAdView) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.view.View) bindings[17]
            , (com.google.android.gms.ads.AdView) bindings[41]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag so it no longer carries the layout's tag value; setRootTag then
        // records this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not a bitwise OR, so the starting value with every bit set, or
                // any earlier flags, is replaced by the single invalidate-all bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so the caller sees a consistent
        // value; any nonzero bit means a rebind is still queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts; any other id returns false so the
        // caller can tell the variable was not applied.
        if (1 == variableId) {
            setCommon((com.dorvobex.very.trueJeju.models.TourIntroCommon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommon(@Nullable com.dorvobex.very.trueJeju.models.TourIntroCommon Common) {
        // Only stores the value: no dirty flag is set and no rebind is requested, so views are not
        // touched, and executeBindings does not read it either.
        this.mCommon = Common;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to zero is the whole binding pass, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
