/*
 * Abstract holder for the product_detail_activity layout, giving typed access to its toolbar and
 * its FrameLayout container, with no binding variables. Its inflate and bind overloads differ only
 * in where the view comes from and which DataBindingComponent is used. The overloads without a
 * component fill in DataBindingUtil's default, and the casts rely on the library returning the
 * concrete binding registered for this layout.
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

public abstract class ProductDetailActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Toolbar tbTitle;

    /**
     * localFieldCount sets how many observable slots the subclass can use; container and tbTitle
     * come from its mapped array.
     */
    protected ProductDetailActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, Toolbar tbTitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.tbTitle = tbTitle;
    }

    @NonNull
    public static ProductDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false the inflated view is not added to root, and root only supplies
        // layout parameters.
        return (ProductDetailActivityBinding) DataBindingUtil.inflate(inflater, R.layout.product_detail_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ProductDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the root element's layout parameters are not resolved against a
        // container, and the caller must attach the view.
        return (ProductDetailActivityBinding) DataBindingUtil.inflate(inflater, R.layout.product_detail_activity, null, false, component);
    }

    /**
     * Wraps a view already inflated from product_detail_activity instead of creating a new one.
     */
    public static ProductDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ProductDetailActivityBinding) bind(component, view, R.layout.product_detail_activity);
    }
}
