/*
 * Holds the RecyclerView of the new_task_fragment layout and the NewTaskVM variable that the
 * layout's expressions read. The variable lives in mVm, which getVm returns. Only a subclass
 * writes it, through setVm, so that setting it can also mark bindings dirty and schedule a rebind.
 * The static inflate and bind overloads create or wrap the view tree through DataBindingUtil and
 * the base-class bind with this layout id, using the default component when none is passed.
 */
package com.garretro.task.databinding;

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
import com.garretro.task.R;
import com.garretro.task.module.newtask.NewTaskVM;

public abstract class NewTaskFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView newTaskRv;

    @Bindable
    protected NewTaskVM mVm;

    protected NewTaskFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView newTaskRv) {
        super(bindingComponent, root, localFieldCount);
        this.newTaskRv = newTaskRv;
    }

    @Nullable
    public NewTaskVM getVm() {
        return this.mVm;
    }

    /**
     * Abstract because the subclass must also flag and schedule the rebind that refreshes the
     * views reading this variable.
     */
    public abstract void setVm(@Nullable NewTaskVM vm);

    @NonNull
    public static NewTaskFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewTaskFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (NewTaskFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.new_task_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static NewTaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewTaskFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (NewTaskFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.new_task_fragment, null, false, component);
    }

    public static NewTaskFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewTaskFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (NewTaskFragmentBinding) bind(component, view, R.layout.new_task_fragment);
    }
}
