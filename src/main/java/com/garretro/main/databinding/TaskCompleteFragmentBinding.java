/*
 * Declares the typed binding for the task_complete_fragment layout. It exposes that layout's
 * RecyclerView as a final field and holds the TasksViewModel bound to it. Its static factories
 * either inflate the layout or attach to a view already inflated from it, and all of them end in
 * DataBindingUtil or the base bind method with that layout id. Subclasses supply setViewmodel,
 * which decides how a new view model reaches the views.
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

public abstract class TaskCompleteFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView completeRv;
    @Bindable
    protected TasksViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The
     * RecyclerView arrives already located by the subclass and is stored once, so it cannot change
     * for the binding's life.
     */
    protected TaskCompleteFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RecyclerView completeRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completeRv = completeRv;
    }

    @Nullable
    public TasksViewModel getViewmodel() {
        // Returns null until something assigns the field.
        return mViewmodel;
    }

    public abstract void setViewmodel(@Nullable TasksViewModel viewmodel);

    @NonNull
    public static TaskCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent held by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return (TaskCompleteFragmentBinding) DataBindingUtil.<TaskCompleteFragmentBinding>inflate(inflater, R.layout.task_complete_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static TaskCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the view gets no parent layout
        // parameters until the caller adds it somewhere.
        return (TaskCompleteFragmentBinding) DataBindingUtil.<TaskCompleteFragmentBinding>inflate(inflater, R.layout.task_complete_fragment, null, false, component);
    }

    public static TaskCompleteFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TaskCompleteFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from task_complete_fragment, so the binding for
        // that layout id is of this type.
        return (TaskCompleteFragmentBinding)bind(component, view, R.layout.task_complete_fragment);
    }
}
