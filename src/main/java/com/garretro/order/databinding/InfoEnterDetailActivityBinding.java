/*
 * Declares the typed binding for the info_enter_detail_activity layout, exposing its FrameLayout
 * container. The inflate overloads inflate that layout through DataBindingUtil and return its
 * binding, and the bind overloads attach to a view already inflated from it. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.garretro.order.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garretro.order.R;

public abstract class InfoEnterDetailActivityBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.FrameLayout container;

    protected InfoEnterDetailActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout container) {
        // The localFieldCount comes from the concrete subclass; container is stored exactly as
        // passed.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    @NonNull
    public static InfoEnterDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InfoEnterDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; root may be null.
        return android.databinding.DataBindingUtil.<InfoEnterDetailActivityBinding>inflate(inflater, R.layout.info_enter_detail_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InfoEnterDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InfoEnterDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the caller must add the returned root view
        // itself.
        return android.databinding.DataBindingUtil.<InfoEnterDetailActivityBinding>inflate(inflater, R.layout.info_enter_detail_activity, null, false, bindingComponent);
    }

    public static InfoEnterDetailActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static InfoEnterDetailActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing the layout id lets the matching binding class be chosen; the cast assumes view
        // was inflated from info_enter_detail_activity.
        return (InfoEnterDetailActivityBinding)bind(bindingComponent, view, R.layout.info_enter_detail_activity);
    }

}
