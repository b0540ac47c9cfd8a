/*
 * Turns a tour item and a click listener into the text, thumbnail and click handling of one list
 * cell. Setters record bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears the bits under the object lock and updates only the views whose mask matches. The item is
 * also registered as an observed field, so its own property changes come back through
 * onFieldChange and set bits the same way. The root's click listener is one reused
 * OnClickListenerImpl that forwards to whichever ItemClickListener is current.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.R;

/**
 * Binds one TourItem and an ItemClickListener to a tour list cell; taps on the root view are
 * forwarded to the listener. Distance and the delete button are set by the adapter itself.
 */
public class CellFrgTourRvBindingImpl extends CellFrgTourRvBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slots 0 to 5 are the tagged
     * bound views and are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Found by id only; the adapter fills them, executeBindings does not.
        sViewsWithIds.put(R.id.cell_tour_lay_ico, 6);
        sViewsWithIds.put(R.id.cell_ac_tv_dist, 7);
        sViewsWithIds.put(R.id.cell_ac_btn_del, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener object per binding, created on first need and reused; setValue swaps its target
     * on each rebind.
     */
    @Nullable
    private OnClickListenerImpl mItemClickListenerOnItemClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree into a 9-slot array: 0 is the root, 1 to 5 are the bound
     * views, 6 to 8 are the id-only views.
     */
    public CellFrgTourRvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CellFrgTourRvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, since the tour item is the single observed object, at index
        // 0. The slot order here must match the base constructor's parameters; for example slot 8
        // is the delete button.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The bound views were found by their binding tags; the tags are cleared once the
        // references are held.
        this.cellAcTvCnt.setTag(null);
        this.cellAcTvDesc.setTag(null);
        this.cellAcTvTitle.setTag(null);
        this.cellAcTvWdate.setTag(null);
        this.cellActMainIvThumb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Sets flag 0x8 so the first executeBindings fills every bound view even before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x8 alone matches every mask in executeBindings (0xd,
                // 0x9 and 0xa).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is set, that is, until executeBindings has consumed them.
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
        // 5 and 4 are the generated variable ids, the same ones the setters pass to
        // notifyPropertyChanged; an unknown id returns false and changes nothing.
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
        // Moves the observation from the previous item to this one, so changes on an item no
        // longer shown stop reaching onFieldChange.
        updateRegistration(0, TourItem);
        this.mTourItem = TourItem;
        synchronized(this) {
            // Marks the whole item dirty; the views change on the rebind that requestRebind
            // schedules, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.dorvobex.very.trueJeju.ItemClickListener ItemClickListener) {
        // The listener is not observed, so there is no registration step; only flag 0x2 is set.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the tour item, is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTourItem((com.dorvobex.very.trueJeju.models.TourItem) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 dirties everything built from the item; fieldId 2 sets only 0x4, which reloads the
     * thumbnail (mask 0xd) and leaves the text views alone (mask 0x9).
     */
    private boolean onChangeTourItem(com.dorvobex.very.trueJeju.models.TourItem TourItem, int fieldId) {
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
        // Takes and clears the flags under the lock, so a setter called while the views update
        // adds fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tourItemReadcount = null;
        com.dorvobex.very.trueJeju.models.TourItem tourItem = mTourItem;
        com.dorvobex.very.trueJeju.ItemClickListener itemClickListener = mItemClickListener;
        java.lang.String tourItemTitle = null;
        java.lang.String tourItemAddr1 = null;
        java.lang.String tourItemFirstimage = null;
        java.lang.Object tourItemAddr2 = null;
        boolean tourItemAddr2NotNull = false;
        java.lang.String addressText = null;
        android.view.View.OnClickListener itemClickListenerOnItemClickAndroidViewViewOnClickListener = null;

        // 0xd covers the item, item field 2 and invalidate-all; the thumbnail URL is read inside
        // this block.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                // A null item leaves every value null, so the title, count and image bindings
                // receive null.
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
                // Records the addr2 branch in the local flags; the address text below uses the
                // boolean itself.
                if((dirtyFlags & 0x9L) != 0) {
                    if(tourItemAddr2NotNull) {
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }


                // Read whenever 0xd matches, so a field-2 change (0x4) refreshes the image alone.
                if (tourItem != null) {
                    // read tourItem.firstimage
                    tourItemFirstimage = tourItem.getFirstimage();
                }
        }

        // 0xa means the listener changed or everything was invalidated; with a null listener the
        // local stays null.
        if ((dirtyFlags & 0xaL) != 0) {

            if (itemClickListener != null) {
                // read (itemClickListener)::onItemClick
                if (mItemClickListenerOnItemClickAndroidViewViewOnClickListener == null) {
                    mItemClickListenerOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the impl itself for a non-null listener, so the same object is
                // handed to the root each time.
                itemClickListenerOnItemClickAndroidViewViewOnClickListener = mItemClickListenerOnItemClickAndroidViewViewOnClickListener.setValue(itemClickListener);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // addr1 + (addr2 != null ? addr2 : ' '), as in the sibling cells.
            addressText = tourItemAddr1 + (tourItemAddr2NotNull ? tourItemAddr2 : ' ');
            // These static TourItem binding methods do their own formatting; setRegDate gets the
            // whole item rather than a single field.
            com.dorvobex.very.trueJeju.models.TourItem.setReadCount(this.cellAcTvCnt, tourItemReadcount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellAcTvDesc, addressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellAcTvTitle, tourItemTitle);
            com.dorvobex.very.trueJeju.models.TourItem.setRegDate(this.cellAcTvWdate, tourItem);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.dorvobex.very.trueJeju.models.TourItem.loadImage(this.cellActMainIvThumb, tourItemFirstimage);
        }
        // Example: after setItemClickListener alone the flags are 0x2, and 0x2 & 0xd and 0x2 & 0x9
        // are both 0 while 0x2 & 0xa is not, so only this block runs.
        if ((dirtyFlags & 0xaL) != 0) {

            // A null listener passes null here and removes the root's click handler.
            mboundView0.setOnClickListener(itemClickListenerOnItemClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorvobex.very.trueJeju.ItemClickListener value;
        public OnClickListenerImpl setValue(com.dorvobex.very.trueJeju.ItemClickListener value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set before this impl is ever attached, because setValue returns null
            // instead of the impl for a null listener.
            this.value.onItemClick(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tourItem
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): tourItem field 2
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): tourItem.addr2 == null
        flag 5 (0x20L): tourItem.addr2 != null
    flag mapping end*/
}
