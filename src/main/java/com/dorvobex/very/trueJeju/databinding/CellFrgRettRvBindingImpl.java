/*
 * Binds one list row to a TourItem and a click callback. The setters and the item's own change
 * notices set dirty bits under the object lock and ask for a rebind. executeBindings then takes
 * those bits and writes only the views whose inputs changed: four text views and the thumbnail
 * from the item, plus a reusable click adapter on the root ConstraintLayout that forwards to the
 * ItemClickListener. The item's notices reach onFieldChange through the registration made in
 * setTourItem. invalidateAll, called at the end of construction, forces the first full pass.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.R;

public class CellFrgRettRvBindingImpl extends CellFrgRettRvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These two views carry an id but no binding expression, so mapBindings finds them by id
        // at slots 6 and 7; slots 0 to 5 are found through layout tags, which is why only those
        // views get setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cell_ac_icon_marker, 6);
        sViewsWithIds.put(R.id.cell_ac_tv_dist, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Cached adapter kept across rebinds; setValue swaps its target instead of making a new
     * listener on each pass.
     */
    @Nullable
    private OnClickListenerImpl mItemClickListenerOnItemClickAndroidViewViewOnClickListener;

    public CellFrgRettRvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count: 0 is the root, 1 to 5 are views with expressions, and 6 and 7
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellFrgRettRvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the single observable slot that setTourItem fills with
        // updateRegistration(0, ...); the views arrive already cast from their slots.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clearing the tags removes the markers that were used to find these views, so they do not
        // stay on the views.
        this.cellAcTvCnt.setTag(null);
        this.cellAcTvDesc.setTag(null);
        this.cellAcTvTitle.setTag(null);
        this.cellAcTvWdate.setTag(null);
        this.cellActMainIvThumb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone is enough because every mask tested in
                // executeBindings (0xd, 0x9, 0xa) includes it, so the next pass rewrites every
                // view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by onFieldChange.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids match those the setters pass to notifyPropertyChanged: 5 for the tour item and 4
        // for the click listener. Any other id returns false, so the caller can tell this layout
        // has no such variable.
        boolean variableSet = true;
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
        // Moves the observer in slot 0 to the new item, so that item's property notices arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, TourItem);
        this.mTourItem = TourItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Only schedules the work; the views change when executeBindings runs, not here.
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
                // Slot 0 is the only registered slot, so any other localFieldId returns false and
                // causes no rebind.
                return onChangeTourItem((com.dorvobex.very.trueJeju.models.TourItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTourItem(com.dorvobex.very.trueJeju.models.TourItem TourItem, int fieldId) {
        // fieldId 0 marks the whole item dirty, the same bit setTourItem uses. fieldId 2 sets its
        // own bit 0x4, which only the thumbnail block tests, so such a notice reloads the image
        // without rewriting the text. Any other id returns false.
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
        synchronized(this) {
            // Copying and clearing in one locked block means a setter that runs during this pass
            // sets fresh bits and schedules another pass, so its change is not lost.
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

        // 0xd covers item set, item field 2 and invalidate all. A field-2 notice alone (0x4)
        // enters this block but skips the inner 0x9 block, so only firstimage is read.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                // With a null item every value stays null: the title and read count receive null,
                // and addressText becomes "null " by string concatenation.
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
                if((dirtyFlags & 0x9L) != 0) {
                    if(tourItemAddr2NotNull) {
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }


                if (tourItem != null) {
                    // read tourItem.firstimage
                    tourItemFirstimage = tourItem.getFirstimage();
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // With a null listener the local stays null, and the root's click listener is cleared
            // further down.
            if (itemClickListener != null) {
                // read (itemClickListener)::onItemClick
                if (mItemClickListenerOnItemClickAndroidViewViewOnClickListener == null) {
                    mItemClickListenerOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the adapter itself for a non-null listener, so the same
                // instance stays attached while only its target changes.
                itemClickListenerOnItemClickAndroidViewViewOnClickListener = mItemClickListenerOnItemClickAndroidViewViewOnClickListener.setValue(itemClickListener);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The ternary mixes Object and char, so a missing addr2 gives a space character.
            // Example: addr1 "A" and addr2 "B" give "AB", while addr1 "A" and addr2 null give "A
            // ".
            addressText = tourItemAddr1 + (tourItemAddr2NotNull ? tourItemAddr2 : ' ');
            com.dorvobex.very.trueJeju.models.TourItem.setReadCount(this.cellAcTvCnt, tourItemReadcount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellAcTvDesc, addressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellAcTvTitle, tourItemTitle);
            // setRegDate receives the whole item rather than one field, so it runs again every
            // time the item is set.
            com.dorvobex.very.trueJeju.models.TourItem.setRegDate(this.cellAcTvWdate, tourItem);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The only view write that also follows a field-2 notice from the item.
            com.dorvobex.very.trueJeju.models.TourItem.loadImage(this.cellActMainIvThumb, tourItemFirstimage);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs only for a listener change or invalidate all (0xa), so setting a new item keeps
            // the current click listener.
            mboundView0.setOnClickListener(itemClickListenerOnItemClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorvobex.very.trueJeju.ItemClickListener value;
        public OnClickListenerImpl setValue(com.dorvobex.very.trueJeju.ItemClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the root's listener instead
            // of attaching an adapter with nothing to call.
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
        flag 2 (0x4L): tourItem field 2
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): tourItem.addr2 == null
        flag 5 (0x20L): tourItem.addr2 != null
    flag mapping end*/
}
