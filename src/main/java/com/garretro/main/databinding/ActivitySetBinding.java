/*
 * Exposes the two id-bearing views of the activity_set layout, a FrameLayout container and a
 * YcToolbar title bar, as public final fields. Static factories either inflate that layout or
 * attach to an already inflated root. Every factory funnels into DataBindingUtil with
 * R.layout.activity_set, and the concrete subclass that comes back fills the fields from the view
 * tree.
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
import android.widget.FrameLayout;

import com.garretro.base.widgets.toolbar.YcToolbar;
import com.garretro.main.R;

public abstract class ActivitySetBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final YcToolbar tbTitle;

    /**
     * Receives the views already located by the subclass; _localFieldCount is the number of
     * observable fields the base class will watch.
     */
    protected ActivitySetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout container, YcToolbar tbTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tbTitle = tbTitle;
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the process-wide default component, so binding adapters set through
        // DataBindingUtil.setDefaultComponent apply here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root still supplies layout parameters for the new view, but the
        // view is not added to it.
        return (ActivitySetBinding) DataBindingUtil.<ActivitySetBinding>inflate(inflater, R.layout.activity_set, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Passes no parent, so the inflated root gets no layout parameters from a container and
        // stays detached.
        return (ActivitySetBinding) DataBindingUtil.<ActivitySetBinding>inflate(inflater, R.layout.activity_set, null, false, component);
    }

    public static ActivitySetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an activity_set layout for this cast to hold.
        return (ActivitySetBinding)bind(component, view, R.layout.activity_set);
    }
}
