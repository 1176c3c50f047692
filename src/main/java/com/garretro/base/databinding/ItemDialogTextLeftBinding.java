/*
 * Gives typed access to the three views of the item_dialog_text_left row: a FrameLayout parent, a
 * divider and a text view. Each inflate and bind overload uses the item_dialog_text_left layout id
 * and casts what comes back to this type. The overloads that take no component use the default
 * component. A subclass supplies the views through the protected constructor.
 */
package com.garretro.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garretro.base.R;

/**
 * Typed holder for the views of the item_dialog_text_left layout. The layout has no variables.
 */
public abstract class ItemDialogTextLeftBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flParent;
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvType;

    /**
     * localFieldCount counts the observable fields the layout watches; the subclass passes 0.
     */
    protected ItemDialogTextLeftBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout flParent, View line, TextView tvType) {
        super(bindingComponent, root, localFieldCount);
        this.flParent = flParent;
        this.line = line;
        this.tvType = tvType;
    }

    @NonNull
    public static ItemDialogTextLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives the row's root view its layout params; attachToRoot alone decides whether the
        // row is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDialogTextLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemDialogTextLeftBinding) DataBindingUtil.inflate(inflater, R.layout.item_dialog_text_left, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDialogTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDialogTextLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Without a parent, the root's layout_ attributes wait to take effect until the row is
        // added to one.
        return (ItemDialogTextLeftBinding) DataBindingUtil.inflate(inflater, R.layout.item_dialog_text_left, null, false, component);
    }

    public static ItemDialogTextLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDialogTextLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Expects the root of an item_dialog_text_left layout; its binding is found or created
        // through that layout id.
        return (ItemDialogTextLeftBinding) bind(component, view, R.layout.item_dialog_text_left);
    }
}
