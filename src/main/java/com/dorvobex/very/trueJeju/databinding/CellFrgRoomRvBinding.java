/*
 * Declares the typed handle for the room list row layout. Its five views are public final fields,
 * and the row's TourItem and ItemClickListener sit in bindable fields whose setters are left to
 * the implementation class. Every static inflate and bind overload ends in the cell_frg_room_rv
 * layout, and the shorter forms fill in the default DataBindingComponent.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.R;

public abstract class CellFrgRoomRvBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cellAcTvCnt;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cellAcTvDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cellAcTvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cellAcTvWdate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cellFrgRoomIvThumb;
    /**
     * Read by getTourItem and by the subclass's executeBindings. In the code shown only
     * setTourItem assigns it, and that setter also flags a rebind.
     */
    @Bindable
    protected com.dorvobex.very.trueJeju.models.TourItem mTourItem;
    @Bindable
    protected com.dorvobex.very.trueJeju.ItemClickListener mItemClickListener;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots. The view
     * arguments arrive already cast from the mapped bindings array.
     */
    protected CellFrgRoomRvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView cellAcTvCnt
        , androidx.appcompat.widget.AppCompatTextView cellAcTvDesc
        , androidx.appcompat.widget.AppCompatTextView cellAcTvTitle
        , androidx.appcompat.widget.AppCompatTextView cellAcTvWdate
        , androidx.appcompat.widget.AppCompatImageView cellFrgRoomIvThumb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellAcTvCnt = cellAcTvCnt;
        this.cellAcTvDesc = cellAcTvDesc;
        this.cellAcTvTitle = cellAcTvTitle;
        this.cellAcTvWdate = cellAcTvWdate;
        this.cellFrgRoomIvThumb = cellFrgRoomIvThumb;
    }
    public abstract void setTourItem(@Nullable com.dorvobex.very.trueJeju.models.TourItem TourItem);
    @Nullable
    public com.dorvobex.very.trueJeju.models.TourItem getTourItem() {
        return mTourItem;
    }
    public abstract void setItemClickListener(@Nullable com.dorvobex.very.trueJeju.ItemClickListener ItemClickListener);
    @Nullable
    public com.dorvobex.very.trueJeju.ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }
    @NonNull
    public static CellFrgRoomRvBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellFrgRoomRvBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. root supplies layout
        // parameters and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<CellFrgRoomRvBinding>inflateInternal(inflater, R.layout.cell_frg_room_rv, root, attachToRoot, component);
    }
    @NonNull
    public static CellFrgRoomRvBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellFrgRoomRvBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent the row is inflated detached and without parent layout parameters.
        return ViewDataBinding.<CellFrgRoomRvBinding>inflateInternal(inflater, R.layout.cell_frg_room_rv, null, false, component);
    }
    @NonNull
    public static CellFrgRoomRvBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellFrgRoomRvBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of cell_frg_room_rv, the layout id passed to
        // the lookup.
        return (CellFrgRoomRvBinding)bind(component, view, R.layout.cell_frg_room_rv);
    }
}
