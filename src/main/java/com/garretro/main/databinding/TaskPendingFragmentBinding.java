/*
 * Declares the typed binding for the task_pending_fragment layout. It exposes that layout's
 * FloatingActionButton and RecyclerView as final fields and holds the bound TasksViewModel. Its
 * static inflate and bind factories all end in DataBindingUtil or the base bind method with that
 * layout id, using the default DataBindingComponent when none is passed, and subclasses implement
 * setViewmodel.
 */
package com.garretro.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garretro.main.R;
import com.garretro.main.module.home.task.TasksViewModel;

public abstract class TaskPendingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fabOrder;
    @NonNull
    public final RecyclerView pendingRv;
    @Bindable
    protected TasksViewModel mViewmodel;

    /**
     * The subclass locates both views and passes them in, along with its count of observable
     * slots; each view is stored once and never replaced.
     */
    protected TaskPendingFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton fabOrder, RecyclerView pendingRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabOrder = fabOrder;
        this.pendingRv = pendingRv;
    }

    @Nullable
    public TasksViewModel getViewmodel() {
        // Null until something assigns the field.
        return mViewmodel;
    }

    /**
     * Left to subclasses, which decide how the new value is pushed to the views.
     */
    public abstract void setViewmodel(@Nullable TasksViewModel viewmodel);

    @NonNull
    public static TaskPendingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskPendingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return (TaskPendingFragmentBinding) DataBindingUtil.<TaskPendingFragmentBinding>inflate(inflater, R.layout.task_pending_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static TaskPendingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskPendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // No parent and attachToRoot false, so the caller must add the returned root view itself.
        return (TaskPendingFragmentBinding) DataBindingUtil.<TaskPendingFragmentBinding>inflate(inflater, R.layout.task_pending_fragment, null, false, component);
    }

    public static TaskPendingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TaskPendingFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from task_pending_fragment.
        return (TaskPendingFragmentBinding)bind(component, view, R.layout.task_pending_fragment);
    }
}
