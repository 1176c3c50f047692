/*
 * Declares the typed binding for the tasks_fragment layout. Seven views from that layout are held
 * as final fields, set once by the subclass constructor, alongside a bindable TasksViewModel
 * field. The static inflate overloads inflate tasks_fragment through DataBindingUtil, with or
 * without a parent, and the bind overloads attach to a view already inflated from it. The
 * overloads that take no component use the default one from DataBindingUtil.
 */
package com.garretro.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretro.base.widgets.YcSwipeRefreshLayout;
import com.garretro.main.R;
import com.garretro.main.module.home.task.TasksViewModel;

public abstract class TasksFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutParent;
    @NonNull
    public final YcSwipeRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlReceive;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager taskViewPager;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvReceiveTask;
    @Bindable
    protected TasksViewModel mVm;

    /**
     * The subclass locates every view and passes them in this order with its observable slot
     * count; each field is assigned once, so the views cannot change for the binding's life.
     */
    protected TasksFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layoutParent, YcSwipeRefreshLayout refreshLayout, RelativeLayout rlReceive,
            TabLayout tabLayout, ViewPager taskViewPager, TextView tvDate, TextView tvReceiveTask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutParent = layoutParent;
        this.refreshLayout = refreshLayout;
        this.rlReceive = rlReceive;
        this.tabLayout = tabLayout;
        this.taskViewPager = taskViewPager;
        this.tvDate = tvDate;
        this.tvReceiveTask = tvReceiveTask;
    }

    @Nullable
    public TasksViewModel getVm() {
        // Returns the field as is, null until something assigns it.
        return mVm;
    }

    /**
     * Implemented by subclasses, which decide how the new value reaches the views.
     */
    public abstract void setVm(@Nullable TasksViewModel vm);

    @NonNull
    public static TasksFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument form, with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TasksFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return (TasksFragmentBinding) DataBindingUtil.<TasksFragmentBinding>inflate(inflater, R.layout.tasks_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static TasksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TasksFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Passes no parent and attachToRoot false, so the caller must attach the returned root
        // view.
        return (TasksFragmentBinding) DataBindingUtil.<TasksFragmentBinding>inflate(inflater, R.layout.tasks_fragment, null, false, component);
    }

    public static TasksFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TasksFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from tasks_fragment, so its binding is of this
        // type.
        return (TasksFragmentBinding)bind(component, view, R.layout.tasks_fragment);
    }
}
