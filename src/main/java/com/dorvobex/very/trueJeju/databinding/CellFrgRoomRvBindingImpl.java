/*
 * Binds one room list row to a TourItem and a click callback. The setters and the item's notices
 * set dirty bits under the object lock. executeBindings copies those bits, then writes the title,
 * read count, address, the setRegDate view and the root click listener for the bits present. From
 * the observed item only fieldId 0 causes work, and other notices are ignored. The thumbnail view
 * is found by id and exposed as a field, but no binding here writes to it.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.R;

public class CellFrgRoomRvBindingImpl extends CellFrgRoomRvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The thumbnail has an id and no expression, so it is found through this table at slot 5
        // and never has its tag cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cell_frg_room_iv_thumb, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mItemClickListenerOnItemClickAndroidViewViewOnClickListener;

    public CellFrgRoomRvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the text views at 1 to 4 found by tags, and the thumbnail at 5
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellFrgRoomRvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field gives the single observable slot for the TourItem. The argument order is
        // not slot order: slot 3 becomes cellAcTvCnt and slot 1 becomes cellAcTvTitle.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.cellAcTvCnt.setTag(null);
        this.cellAcTvDesc.setTag(null);
        this.cellAcTvTitle.setTag(null);
        this.cellAcTvWdate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks tested by executeBindings, 0x5 and 0x6, so this bit alone
                // triggers a full refresh.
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
        // The variable ids match those passed to notifyPropertyChanged in the setters; any other
        // id returns false.
        if (5 == variableId) {
            setTourItem((com.dorvobex.very.trueJeju.models.TourItem) variable);
        }
        else if (4 == variableId) {
            setItemClickListener((com.dorvobex.very.trueJeju.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTourItem(@Nullable com.dorvobex.very.trueJeju.models.TourItem TourItem) {
        // Moves observation in slot 0 to the new item, so its notices reach onFieldChange.
        updateRegistration(0, TourItem);
        this.mTourItem = TourItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot, so anything else reports no change.
                return onChangeTourItem((com.dorvobex.very.trueJeju.models.TourItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTourItem(com.dorvobex.very.trueJeju.models.TourItem TourItem, int fieldId) {
        // Only fieldId 0 marks the item dirty. Any other property id returns false and leaves the
        // row as it is until the item is set again or everything is invalidated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means bits set during the pass trigger another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tourItemReadcount = null;
        com.dorvobex.very.trueJeju.models.TourItem tourItem = mTourItem;
        com.dorvobex.very.trueJeju.ItemClickListener itemClickListener = mItemClickListener;
        boolean tourItemAddr2NotNull = false;
        java.lang.String tourItemTitle = null;
        java.lang.String tourItemAddr1 = null;
        java.lang.String addressText = null;
        java.lang.Object tourItemAddr2 = null;
        android.view.View.OnClickListener itemClickListenerOnItemClickAndroidViewViewOnClickListener = null;

        // Runs when the item was set or notified with fieldId 0 (0x1), or on invalidate all (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves every value null: the text views receive null and addressText
                // becomes "null ".
                if (tourItem != null) {
                    // read tourItem.addr2
                    tourItemAddr2 = tourItem.getAddr2();
                    // read tourItem.addr1
                    tourItemAddr1 = tourItem.getAddr1();
                    // read tourItem.readcount
                    tourItemReadcount = tourItem.getReadcount();
                    // read tourItem.title
                    tourItemTitle = tourItem.getTitle();
                }


                // read tourItem.addr2 != null
                tourItemAddr2NotNull = tourItemAddr2 != null;
            if((dirtyFlags & 0x5L) != 0) {
                if(tourItemAddr2NotNull) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Runs for 0x2 or 0x4. A null listener leaves the local null, so the root's click listener
        // is cleared.
        if ((dirtyFlags & 0x6L) != 0) {

            if (itemClickListener != null) {
                // read (itemClickListener)::onItemClick
                if (mItemClickListenerOnItemClickAndroidViewViewOnClickListener == null) {
                    mItemClickListenerOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Reuses the cached adapter; setValue returns it only for a non-null listener.
                itemClickListenerOnItemClickAndroidViewViewOnClickListener = mItemClickListenerOnItemClickAndroidViewViewOnClickListener.setValue(itemClickListener);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Example: addr1 "A" with addr2 "B" gives "AB"; with addr2 null it gives "A ",
                // using the space character.
                addressText = tourItemAddr1 + (tourItemAddr2NotNull ? tourItemAddr2 : ' ');
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dorvobex.very.trueJeju.models.TourItem.setReadCount(this.cellAcTvCnt, tourItemReadcount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellAcTvDesc, addressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellAcTvTitle, tourItemTitle);
            // setRegDate receives the whole item rather than one of its fields.
            com.dorvobex.very.trueJeju.models.TourItem.setRegDate(this.cellAcTvWdate, tourItem);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // An item change alone (0x1) does not reach this line, so the listener stays attached
            // when the item is swapped.
            mboundView0.setOnClickListener(itemClickListenerOnItemClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorvobex.very.trueJeju.ItemClickListener value;
        public OnClickListenerImpl setValue(com.dorvobex.very.trueJeju.ItemClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the root's click listener
            // instead of attaching an empty adapter.
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the root view that was clicked. The adapter is attached only after a
            // non-null value is set.
            this.value.onItemClick(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tourItem
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): tourItem.addr2 == null
        flag 4 (0x10L): tourItem.addr2 != null
    flag mapping end*/
}
