/*
 * Declares the typed handle for the settings list row. Its icon and title views are public final
 * fields. The row's item, a Pair of String and Integer, and its ItemClickListener sit in bindable
 * fields whose setters the implementation class supplies. Every inflate and bind overload targets
 * cell_frg_setting_rv, and the shorter ones pass the default DataBindingComponent.
 */
package com.dorvobex.very.trueJeju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorvobex.very.trueJeju.R;

public abstract class CellFrgSettingRvBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cellFrgSettingIvIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cellFrgSettingTvTitle;
    /**
     * In the implementation shown only first is read, and it becomes the title text.
     */
    @Bindable
    protected android.util.Pair<java.lang.String, java.lang.Integer> mItem;
    @Bindable
    protected com.dorvobex.very.trueJeju.ItemClickListener mItemClickListener;

    /**
     * The two views arrive already cast from the mapped bindings array, and _localFieldCount goes
     * to ViewDataBinding unchanged.
     */
    protected CellFrgSettingRvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView cellFrgSettingIvIcon
        , androidx.appcompat.widget.AppCompatTextView cellFrgSettingTvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellFrgSettingIvIcon = cellFrgSettingIvIcon;
        this.cellFrgSettingTvTitle = cellFrgSettingTvTitle;
    }
    public abstract void setItem(@Nullable android.util.Pair<java.lang.String, java.lang.Integer> Item);
    @Nullable
    public android.util.Pair<java.lang.String, java.lang.Integer> getItem() {
        return mItem;
    }
    public abstract void setItemClickListener(@Nullable com.dorvobex.very.trueJeju.ItemClickListener ItemClickListener);
    @Nullable
    public com.dorvobex.very.trueJeju.ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }
    @NonNull
    public static CellFrgSettingRvBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellFrgSettingRvBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. root supplies layout
        // parameters and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<CellFrgSettingRvBinding>inflateInternal(inflater, R.layout.cell_frg_setting_rv, root, attachToRoot, component);
    }
    @NonNull
    public static CellFrgSettingRvBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellFrgSettingRvBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row starts detached.
        return ViewDataBinding.<CellFrgSettingRvBinding>inflateInternal(inflater, R.layout.cell_frg_setting_rv, null, false, component);
    }
    @NonNull
    public static CellFrgSettingRvBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellFrgSettingRvBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of cell_frg_setting_rv.
        return (CellFrgSettingRvBinding)bind(component, view, R.layout.cell_frg_setting_rv);
    }
}
