/*
 * Gives typed access to the sign_activity layout through a binding whose only views are the
 * FrameLayout container and the Toolbar tbTitle. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.sign_activity, and each overload without a component
 * argument uses DataBindingUtil.getDefaultComponent(). bind attaches to a view that has already
 * been inflated, using the same layout id. Results are cast to this abstract type, so callers
 * depend only on the fields declared here.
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

public abstract class SignActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Toolbar tbTitle;

    /**
     * Stores the two views that a subclass has already resolved; localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected SignActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, Toolbar tbTitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.tbTitle = tbTitle;
    }

    @NonNull
    public static SignActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root and attachToRoot work as in LayoutInflater: with attachToRoot false, root only
        // supplies layout params.
        return (SignActivityBinding) DataBindingUtil.inflate(inflater, R.layout.sign_activity, root, attachToRoot, component);
    }

    @NonNull
    public static SignActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes no parent and does not attach, so the caller must add getRoot() to a view
        // hierarchy itself.
        return (SignActivityBinding) DataBindingUtil.inflate(inflater, R.layout.sign_activity, null, false, component);
    }

    public static SignActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SignActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only if the view was inflated from sign_activity, because the lookup is
        // keyed by that layout id.
        return (SignActivityBinding) bind(component, view, R.layout.sign_activity);
    }
}
