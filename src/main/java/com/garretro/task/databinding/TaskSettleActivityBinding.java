/*
 * Declares the binding for the task_settle_activity layout, which exposes its FrameLayout
 * container, along with static entry points that inflate that layout or bind an existing view of
 * it. Every inflate overload ends in DataBindingUtil.inflate with the same layout id, and both
 * bind overloads end in ViewDataBinding.bind. Overloads called without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.FrameLayout;

import com.garretro.task.R;

public abstract class TaskSettleActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    /**
     * _localFieldCount goes straight to the base class; the concrete binding passes 0 because this
     * layout observes nothing.
     */
    protected TaskSettleActivityBinding(DataBindingComponent _bindingComponent, View _root,
                                        int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static TaskSettleActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskSettleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskSettleActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // With no parent the layout is inflated detached, so the root's layout_ attributes are not
        // resolved against any parent.
        return (TaskSettleActivityBinding) DataBindingUtil.inflate(inflater, R.layout.task_settle_activity, null, false,
                component);
    }

    @NonNull
    public static TaskSettleActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot,
                                                    @Nullable DataBindingComponent component) {
        return (TaskSettleActivityBinding) DataBindingUtil.inflate(inflater, R.layout.task_settle_activity, root,
                attachToRoot, component);
    }

    public static TaskSettleActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TaskSettleActivityBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent component) {
        // The layout id tells the library which binding to create for the view, and the result is
        // cast to this type.
        return (TaskSettleActivityBinding) bind(component, view, R.layout.task_settle_activity);
    }
}
