/*
 * Gives typed access to the four views of the item_dialog_check row: an icon, a divider, a
 * CheckRelativeLayout parent and a text view. Every inflate and bind overload ends in a call
 * carrying the item_dialog_check layout id and casts the result to this type. The overloads
 * without a component pass the default one. A subclass finds the views and hands them to the
 * protected constructor.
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
import android.widget.ImageView;
import android.widget.TextView;
import com.garretro.base.widgets.common.CheckRelativeLayout;

import com.garretro.base.R;

/**
 * Typed holder for the views of the item_dialog_check layout. The layout has no variables.
 */
public abstract class ItemDialogCheckBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final View line;
    @NonNull
    public final CheckRelativeLayout rlParent;
    @NonNull
    public final TextView tvType;

    /**
     * localFieldCount is the number of observable fields the layout watches; the subclass passes
     * 0.
     */
    protected ItemDialogCheckBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivIcon, View line, CheckRelativeLayout rlParent, TextView tvType) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.line = line;
        this.rlParent = rlParent;
        this.tvType = tvType;
    }

    @NonNull
    public static ItemDialogCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the row is added to root. Even when it is not added, root
        // still supplies the layout params for the row's root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDialogCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemDialogCheckBinding) DataBindingUtil.inflate(inflater, R.layout.item_dialog_check, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDialogCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDialogCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the layout_ attributes of the row's root are not turned into layout
        // params until the row is added to a parent.
        return (ItemDialogCheckBinding) DataBindingUtil.inflate(inflater, R.layout.item_dialog_check, null, false, component);
    }

    public static ItemDialogCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDialogCheckBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view must be the root of an item_dialog_check layout; its binding is found or created
        // through that layout id.
        return (ItemDialogCheckBinding) bind(component, view, R.layout.item_dialog_check);
    }
}
