/*
 * Typed binding for the info_enter_number_activity layout: it holds the layout's FrameLayout
 * container, and its static inflate and bind methods create a binding or attach one to existing
 * views through DataBindingUtil, using the default binding component unless one is given.
 */
package com.garretro.order.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class InfoEnterNumberActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * localFieldCount comes from the subclass and sets how many observable slots the base class
     * reserves.
     */
    protected InfoEnterNumberActivityBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.FrameLayout container) {
        super(bindingComponent, root_, localFieldCount);
        this.container = container;
    }
    /**
     * attachToRoot decides whether the inflated layout is added to root or only uses it for layout
     * parameters.
     */
    @NonNull
    public static InfoEnterNumberActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InfoEnterNumberActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<InfoEnterNumberActivityBinding>inflate(inflater, com.garretro.order.R.layout.info_enter_number_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InfoEnterNumberActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the new view is not attached anywhere.
     */
    @NonNull
    public static InfoEnterNumberActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<InfoEnterNumberActivityBinding>inflate(inflater, com.garretro.order.R.layout.info_enter_number_activity, null, false, bindingComponent);
    }
    public static InfoEnterNumberActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated info_enter_number_activity layout; the binding found
     * for it is cast to this type.
     */
    public static InfoEnterNumberActivityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (InfoEnterNumberActivityBinding)bind(bindingComponent, view, com.garretro.order.R.layout.info_enter_number_activity);
    }
}
