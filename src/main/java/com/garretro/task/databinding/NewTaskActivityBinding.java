/*
 * Gives typed access to the two named views of new_task_activity: a FrameLayout and a support
 * Toolbar. Inflation ends in DataBindingUtil.inflate with that layout id, and binding to an
 * already inflated tree goes through the base-class bind. In each pair, the shorter overload fills
 * in DataBindingUtil's default component. The parentless inflate returns a root view not yet
 * attached to any parent.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.garretro.task.R;

public abstract class NewTaskActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Toolbar tbTitle;

    /**
     * The fields are final and set only here, so they keep pointing at the views found when the
     * binding was built.
     */
    protected NewTaskActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, Toolbar tbTitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.tbTitle = tbTitle;
    }

    @NonNull
    public static NewTaskActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewTaskActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (NewTaskActivityBinding) DataBindingUtil.inflate(inflater, R.layout.new_task_activity, root, attachToRoot, component);
    }

    @NonNull
    public static NewTaskActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewTaskActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (NewTaskActivityBinding) DataBindingUtil.inflate(inflater, R.layout.new_task_activity, null, false, component);
    }

    public static NewTaskActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewTaskActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an already inflated tree of this layout instead of creating new views; the cast
        // narrows the base type returned.
        return (NewTaskActivityBinding) bind(component, view, R.layout.new_task_activity);
    }
}
