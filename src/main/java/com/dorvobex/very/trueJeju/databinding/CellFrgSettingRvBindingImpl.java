/*
 * Binds one settings row to a Pair item and a click callback. The setters record dirty bits under
 * the object lock and request a rebind. executeBindings then writes item.first into the title view
 * and attaches a reusable click adapter to the root ConstraintLayout. Nothing is observed, so
 * there are no local field slots, and calling setItem again is the only way to change the title.
 * The icon view is mapped by id only, and no binding here writes to it.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.R;

public class CellFrgSettingRvBindingImpl extends CellFrgSettingRvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon has an id and no expression, so mapBindings finds it at slot 2 through this
        // table, and its tag is not cleared.
        sViewsWithIds.put(R.id.cell_frg_setting_iv_icon, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mItemClickListenerOnItemClickAndroidViewViewOnClickListener;

    public CellFrgSettingRvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the title at 1 found by tag, and the icon at 2 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellFrgSettingRvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this row is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.cellFrgSettingTvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used below, 0x5 and 0x6, so this one bit refreshes both the
                // title and the click listener.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the item and 4 is the listener, matching the notifyPropertyChanged calls; any
        // other id returns false.
        if (3 == variableId) {
            setItem((android.util.Pair<java.lang.String, java.lang.Integer>) variable);
        }
        else if (4 == variableId) {
            setItemClickListener((com.dorvobex.very.trueJeju.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable android.util.Pair<java.lang.String, java.lang.Integer> Item) {
        // No updateRegistration happens here, so only a new setItem call can change the title.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.dorvobex.very.trueJeju.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed slots, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means bits set during the pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        android.util.Pair<java.lang.String, java.lang.Integer> item = mItem;
        com.dorvobex.very.trueJeju.ItemClickListener itemClickListener = mItemClickListener;
        java.lang.String itemFirst = null;
        android.view.View.OnClickListener itemClickListenerOnItemClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves itemFirst null, and the title is then set to null.
                if (item != null) {
                    // read item.first
                    itemFirst = item.first;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener leaves the local null, which clears the root's click listener below.
            if (itemClickListener != null) {
                // read (itemClickListener)::onItemClick
                if (mItemClickListenerOnItemClickAndroidViewViewOnClickListener == null) {
                    mItemClickListenerOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                itemClickListenerOnItemClickAndroidViewViewOnClickListener = mItemClickListenerOnItemClickAndroidViewViewOnClickListener.setValue(itemClickListener);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellFrgSettingTvTitle, itemFirst);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for 0x2 or 0x4, so replacing the item keeps the current click listener.
            mboundView0.setOnClickListener(itemClickListenerOnItemClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorvobex.very.trueJeju.ItemClickListener value;
        public OnClickListenerImpl setValue(com.dorvobex.very.trueJeju.ItemClickListener value) {
            this.value = value;
            // Returns null for a null target so the root never gets an adapter with nothing to
            // call.
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked root view through to onItemClick.
            this.value.onItemClick(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
