/*
 * Exposes the three named views of item_wind_gap, an ImageView and two TextViews, as final fields
 * filled once by a subclass constructor. Inflation goes through DataBindingUtil.inflate with the
 * layout id, and binding to an existing tree goes through the base-class bind. The shorter
 * overloads supply DataBindingUtil's default component, or a null parent with the view left
 * unattached.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretro.task.R;

/**
 * Typed holder for the views of the item_wind_gap layout. The layout has no variables.
 */
public abstract class ItemWindGapBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvWindPm25;

    /**
     * Takes the views in the order ivDelete, tvName, tvWindPm25. That order differs from their
     * slots in the bindings array (3, 1, 2), so a subclass must match arguments by type and name,
     * not by index.
     */
    protected ItemWindGapBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivDelete, TextView tvName, TextView tvWindPm25) {
        super(bindingComponent, root, localFieldCount);
        this.ivDelete = ivDelete;
        this.tvName = tvName;
        this.tvWindPm25 = tvWindPm25;
    }

    @NonNull
    public static ItemWindGapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWindGapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast narrows the untyped binding this call returns. The three-argument overload
        // funnels here, while the parentless overloads use the variant below.
        return (ItemWindGapBinding) DataBindingUtil.inflate(inflater, R.layout.item_wind_gap, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWindGapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWindGapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ItemWindGapBinding) DataBindingUtil.inflate(inflater, R.layout.item_wind_gap, null, false, component);
    }

    public static ItemWindGapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWindGapBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ItemWindGapBinding) bind(component, view, R.layout.item_wind_gap);
    }
}
