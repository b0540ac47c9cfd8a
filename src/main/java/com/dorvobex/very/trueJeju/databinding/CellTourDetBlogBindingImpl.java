/*
 * Fills four text views of a blog cell on the detail screen from a KakaoBlog. setItem stores the
 * item and sets a dirty bit. executeBindings, which the library runs later, takes and clears the
 * bits and writes the title, contents, blog name and date when the item bit or the invalidate-all
 * bit is set. The thumbnail view is exposed but never written here.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.R;

/**
 * Shows a blog post's title, contents, blog name and date. The item is a plain model, so nothing
 * is observed; a new item is shown when setItem is called again.
 */
public class CellTourDetBlogBindingImpl extends CellTourDetBlogBinding  {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the thumbnail's id to slot 5 of the bindings array; slots 0 to 4 are the tagged root
     * and text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The caller loads the thumbnail itself, so it is found by id only.
        sViewsWithIds.put(R.id.cell_tour_det_thumb, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 4 receive the title, contents, blog name and date, in that order.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    /**
     * A 6-slot array: the root at 0, four text views, and the thumbnail at 5.
     */
    public CellTourDetBlogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellTourDetBlogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the blog item is not observable.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // The tags are cleared after lookup; setRootTag then stores this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first executeBindings writes all four texts even before setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; 0x2 triggers the same
                // writes, so the item is still shown.
                mDirtyFlags = 0x2L;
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
        // 3 is the generated id of the item variable, also passed to notifyPropertyChanged; other
        // ids return false.
        if (3 == variableId) {
            setItem((com.dorvobex.very.trueJeju.api.models.KakaoBlog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorvobex.very.trueJeju.api.models.KakaoBlog Item) {
        // There is no updateRegistration call: the item is only stored, never watched.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's observers that the item variable changed; the views update on the
        // scheduled rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together, so a setItem during binding is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemContents = null;
        java.lang.String itemBlogname = null;
        java.lang.String itemDatetime = null;
        com.dorvobex.very.trueJeju.api.models.KakaoBlog item = mItem;

        // 0x3 is item or invalidate all.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item all four locals stay null and the texts are cleared. Example:
                // setItem(blog) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the four
                // getters are read and then written.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.contents
                    itemContents = item.getContents();
                    // read item.blogname
                    itemBlogname = item.getBlogname();
                    // read item.datetime
                    itemDatetime = item.getDatetime();
                }
        }
        // Runs exactly when the reads above ran, so each view gets a value read in this same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemContents);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemBlogname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDatetime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
