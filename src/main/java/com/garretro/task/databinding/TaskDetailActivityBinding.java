/*
 * Gives typed access to the task_detail_activity layout, whose only exposed view is the
 * FrameLayout container. The inflate overloads all end in DataBindingUtil.inflate with
 * R.layout.task_detail_activity, and those without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). bind wraps an already inflated view through the same
 * layout id. The concrete instance is returned as this abstract type.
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

public abstract class TaskDetailActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    /**
     * Keeps the container view that the subclass resolved; localFieldCount is passed unchanged to
     * ViewDataBinding.
     */
    protected TaskDetailActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    @NonNull
    public static TaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root and attachToRoot act as in LayoutInflater; with attachToRoot false, root only
        // supplies layout params.
        return (TaskDetailActivityBinding) DataBindingUtil.inflate(inflater, R.layout.task_detail_activity, root, attachToRoot, component);
    }

    @NonNull
    public static TaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attach, so the caller must place getRoot() into a hierarchy itself.
        return (TaskDetailActivityBinding) DataBindingUtil.inflate(inflater, R.layout.task_detail_activity, null, false, component);
    }

    public static TaskDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TaskDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Works only for a view inflated from task_detail_activity, since the layout id picks the
        // binding type being cast.
        return (TaskDetailActivityBinding) bind(component, view, R.layout.task_detail_activity);
    }
}
