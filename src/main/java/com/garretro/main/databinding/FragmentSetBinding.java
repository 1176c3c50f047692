/*
 * Exposes the fragment_set layout's logout TextView and holds the SetViewModel that the subclass
 * binds into the rest of the layout. The factories inflate or bind R.layout.fragment_set through
 * DataBindingUtil. After obtaining an instance, callers supply the view model with setVm, which
 * the subclass uses for the version text and for four click handlers.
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
import android.widget.TextView;

import com.garretro.main.R;
import com.garretro.main.module.set.SetViewModel;

public abstract class FragmentSetBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLogout;
    /**
     * Read at bind time for the version text and again at click time. Null is allowed, and then
     * clicks do nothing.
     */
    @Bindable
    protected SetViewModel mVm;

    protected FragmentSetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView btnLogout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
    }

    @Nullable
    public SetViewModel getVm() {
        // Returns null before setVm is called.
        return mVm;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind. Passing null makes the
     * version text format with a null argument.
     */
    public abstract void setVm(@Nullable SetViewModel vm);

    @NonNull
    public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, the parent only supplies layout parameters.
        return (FragmentSetBinding) DataBindingUtil.<FragmentSetBinding>inflate(inflater, R.layout.fragment_set, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflated with no parent and left detached.
        return (FragmentSetBinding) DataBindingUtil.<FragmentSetBinding>inflate(inflater, R.layout.fragment_set, null, false, component);
    }

    public static FragmentSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSetBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a fragment_set layout for the cast to hold.
        return (FragmentSetBinding)bind(component, view, R.layout.fragment_set);
    }
}
