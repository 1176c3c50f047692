/*
 * Gives typed access to the empty_task layout: an ImageView and a TextView found by id, plus a
 * bindable boolean that the subclass maps onto the layout's visibility. Callers obtain an instance
 * through the inflate or bind factories, all of which pass R.layout.empty_task to DataBindingUtil.
 * They then call setEmpty to drive the view.
 */
package com.garretro.main.databinding;

import android.databinding.Bindable;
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

import com.garretro.main.R;

public abstract class EmptyTaskBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPeople;
    @NonNull
    public final TextView tvEmpty;
    /**
     * Holds the last value passed to setEmpty; it is false until set.
     */
    @Bindable
    protected boolean mEmpty;

    protected EmptyTaskBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivPeople, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPeople = ivPeople;
        this.tvEmpty = tvEmpty;
    }

    /**
     * Returns only the stored value, which may be ahead of the shown visibility while a rebind is
     * still pending.
     */
    public boolean getEmpty() {
        return mEmpty;
    }

    /**
     * The subclass implements this so that storing the value also marks it dirty and schedules a
     * rebind.
     */
    public abstract void setEmpty(boolean empty);

    @NonNull
    public static EmptyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, the parent only provides layout parameters.
        return (EmptyTaskBinding) DataBindingUtil.<EmptyTaskBinding>inflate(inflater, R.layout.empty_task, root, attachToRoot, component);
    }

    @NonNull
    public static EmptyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // No parent: the root is inflated without container layout parameters.
        return (EmptyTaskBinding) DataBindingUtil.<EmptyTaskBinding>inflate(inflater, R.layout.empty_task, null, false, component);
    }

    public static EmptyTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an empty_task layout for the cast to hold.
        return (EmptyTaskBinding)bind(component, view, R.layout.empty_task);
    }
}
