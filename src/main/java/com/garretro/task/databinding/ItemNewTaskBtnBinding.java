/*
 * Wraps the item_new_task_btn layout, whose one named view, btnReceive, is kept as a public final
 * TextView. inflate builds the views from the layout, and bind attaches to a view inflated
 * elsewhere. Overloads without a DataBindingComponent forward DataBindingUtil's default. Every
 * path ends in a DataBindingUtil or ViewDataBinding call keyed by the item_new_task_btn layout id,
 * and the result is cast back to this type.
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
import android.widget.TextView;
import com.garretro.task.R;

public abstract class ItemNewTaskBtnBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnReceive;

    /**
     * The subclass passes the mapped TextView; localFieldCount is handed to ViewDataBinding
     * unchanged.
     */
    protected ItemNewTaskBtnBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView btnReceive) {
        super(bindingComponent, root, localFieldCount);
        this.btnReceive = btnReceive;
    }

    @NonNull
    public static ItemNewTaskBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewTaskBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return (ItemNewTaskBtnBinding) DataBindingUtil.inflate(inflater, R.layout.item_new_task_btn, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNewTaskBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewTaskBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent drops the root's layout params from the XML and returns an unattached
        // view.
        return (ItemNewTaskBtnBinding) DataBindingUtil.inflate(inflater, R.layout.item_new_task_btn, null, false, component);
    }

    public static ItemNewTaskBtnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNewTaskBtnBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id selects the concrete binding, so view should be the root of
        // item_new_task_btn for the cast to hold.
        return (ItemNewTaskBtnBinding) bind(component, view, R.layout.item_new_task_btn);
    }
}
