/*
 * Gives typed access to the three TextViews of the item_active_task layout, located by id and held
 * as public final fields. It declares no bindable variables, so callers fill the views directly
 * after creating the binding. Each inflate or bind factory passes R.layout.item_active_task to
 * DataBindingUtil.
 */
package com.garretro.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garretro.main.R;

public abstract class ItemActiveTaskBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSn;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;

    /**
     * Receives views already located by the subclass.
     */
    protected ItemActiveTaskBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvSn, TextView tvStatus, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSn = tvSn;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemActiveTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActiveTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, the parent supplies layout parameters while the new view stays
        // detached.
        return (ItemActiveTaskBinding) DataBindingUtil.<ItemActiveTaskBinding>inflate(inflater, R.layout.item_active_task, root, attachToRoot, component);
    }

    @NonNull
    public static ItemActiveTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActiveTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflated with no parent and returned detached.
        return (ItemActiveTaskBinding) DataBindingUtil.<ItemActiveTaskBinding>inflate(inflater, R.layout.item_active_task, null, false, component);
    }

    public static ItemActiveTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemActiveTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an item_active_task layout for the cast to hold.
        return (ItemActiveTaskBinding)bind(component, view, R.layout.item_active_task);
    }
}
