/*
 * Fills one festival list cell from a TourItem and sends taps on the whole cell to an
 * ItemClickListener. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits under a lock, reads the item and
 * listener, and updates only the views whose masks match. The item is registered as an observed
 * field, so its own change notices reach onChangeItem and set bits too. Per the flag table, bit
 * 0x1 is the item, 0x2 the listener, 0x4 the item's field 2 and 0x8 invalidate all.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellFrgFestivalRvBindingImpl extends CellFrgFestivalRvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found by its tag rather than by id; mapBindings is asked
     * for four slots: root, thumbnail, title and description.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mItemClickListenerOnItemClickAndroidViewViewOnClickListener;

    public CellFrgFestivalRvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellFrgFestivalRvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field because only the item is observed; note slot 3 is the description and
        // slot 2 the title.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.cellFrgFavorIvThumb.setTag(null);
        this.cellFrgFvTvDesc.setTag(null);
        this.cellFrgFvTvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in all three masks used in executeBindings (0xd, 0xa and 0x9),
                // so invalidating refreshes the texts, the thumbnail and the click listener.
                mDirtyFlags = 0x8L;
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
        // Ids 3 and 4 match the values the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (3 == variableId) {
            setItem((com.dorvobex.very.trueJeju.models.TourItem) variable);
        }
        else if (4 == variableId) {
            setItemClickListener((com.dorvobex.very.trueJeju.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorvobex.very.trueJeju.models.TourItem Item) {
        // Registers the new item in local field slot 0, replacing any earlier registration there,
        // so later changes to it arrive through onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.dorvobex.very.trueJeju.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2 falls only within mask 0xa, so this refreshes the click listener and leaves
            // the texts and thumbnail as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dorvobex.very.trueJeju.models.TourItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dorvobex.very.trueJeju.models.TourItem Item, int fieldId) {
        // Field id 0 means the whole item changed, so it sets the same bit as replacing the item;
        // field 2 sets 0x4, which under mask 0xd reloads only the thumbnail. Returning true tells
        // the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemAddr1Itemaddr2 = null;
        boolean itemAddr2NotNull = false;
        java.lang.String itemDesc = null;
        java.lang.String itemTitle = null;
        java.lang.String itemFirstimage = null;
        com.dorvobex.very.trueJeju.models.TourItem item = mItem;
        com.dorvobex.very.trueJeju.ItemClickListener itemClickListener = mItemClickListener;
        OnClickListenerImpl itemClickListenerOnItemClickAndroidViewViewOnClickListener = null;
        java.lang.String itemAddr1 = null;
        java.lang.String itemAddr2 = null;

        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xd covers item, item field 2 and invalidate all; the inner 0x9 check limits the text
        // reads to an item change or invalidate all.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item.addr1
                    itemAddr1 = item.getAddr1();
                    // read item.addr2
                    itemAddr2 = item.getAddr2();
                    // read item.title
                    itemTitle = item.getTitle();
                }


                // read (item.addr1) + ( )
                itemAddr1Itemaddr2 = itemAddr1 + (" ");
                // Example: addr1 "A" and addr2 "B" give itemDesc "A B"; with addr2 null the char '
                // ' is appended instead, giving "A" followed by two spaces.
                itemAddr2NotNull = (itemAddr2) != (null);
            }

                if (item != null) {
                    // read item.firstimage
                    itemFirstimage = item.getFirstimage();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null listener the local stays null, so the cell's click listener is
                // removed; otherwise the one cached OnClickListenerImpl is reused with the new
                // target.
                if (itemClickListener != null) {
                    // read itemClickListener::onItemClick
                    itemClickListenerOnItemClickAndroidViewViewOnClickListener = (((mItemClickListenerOnItemClickAndroidViewViewOnClickListener == null) ? (mItemClickListenerOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemClickListenerOnItemClickAndroidViewViewOnClickListener).setValue(itemClickListener));
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // read (item.addr1) + ( ) + (item.addr2, or a blank when missing)
                itemDesc = itemAddr1Itemaddr2 + java.lang.String.valueOf(itemAddr2NotNull ? itemAddr2 : ' ');
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setOnClickListener(itemClickListenerOnItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellFrgFvTvDesc, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellFrgFvTvTitle, itemTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Also runs when only item field 2 changed (0x4), passing the item's current
            // firstimage, or null when there is no item.
            com.dorvobex.very.trueJeju.models.TourItem.loadImage(this.cellFrgFavorIvThumb, itemFirstimage);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.dorvobex.very.trueJeju.ItemClickListener value;
        public OnClickListenerImpl setValue(com.dorvobex.very.trueJeju.ItemClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the view's click listener
            // instead of installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the stored listener.
            this.value.onItemClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): item field 2
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
