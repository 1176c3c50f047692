/*
 * Binds the task_active_fragment layout, exposing the activeRv RecyclerView and a TasksViewModel
 * held in mViewmodel. The factories inflate or bind through R.layout.task_active_fragment and cast
 * the result; overloads without a component use the default one. setViewmodel is abstract so the
 * concrete binding can flag the change and request a rebind.
 */
package com.garretro.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garretro.main.R;
import com.garretro.main.module.home.task.TasksViewModel;

public abstract class TaskActiveFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView activeRv;
    @Bindable
    protected TasksViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected TaskActiveFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView activeRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeRv = activeRv;
    }

    @Nullable
    public TasksViewModel getViewmodel() {
        // Null until setViewmodel or setVariable supplies one.
        return mViewmodel;
    }

    /**
     * Null is accepted; the list then gets no items.
     */
    public abstract void setViewmodel(@Nullable TasksViewModel viewmodel);

    @NonNull
    public static TaskActiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskActiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the layout to root; a null root needs false.
        return (TaskActiveFragmentBinding) DataBindingUtil.<TaskActiveFragmentBinding>inflate(inflater, R.layout.task_active_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static TaskActiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskActiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates without a parent; the caller attaches getRoot().
        return (TaskActiveFragmentBinding) DataBindingUtil.<TaskActiveFragmentBinding>inflate(inflater, R.layout.task_active_fragment, null, false, component);
    }

    public static TaskActiveFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TaskActiveFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must have been inflated from task_active_fragment.
        return (TaskActiveFragmentBinding)bind(component, view, R.layout.task_active_fragment);
    }
}
