/*
 * Abstract holder for the product_detail_fragment layout, giving typed access to its product
 * RecyclerView and holding a ProductDetailVM that a subclass binds. The inflate and bind methods
 * all go through DataBindingUtil with R.layout.product_detail_fragment. The overloads that take no
 * DataBindingComponent use the default one, and the casts rely on the library returning the
 * concrete binding for this layout.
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
import com.garretro.task.module.details.product.ProductDetailVM;

public abstract class ProductDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvProduct;

    /**
     * Set only through the subclass's setVm and null until then; getVm and the subclass's binding
     * pass read it.
     */
    @Bindable
    protected ProductDetailVM mVm;

    /**
     * localFieldCount is the number of observable slots the subclass registers; the subclass uses
     * one for the VM's list.
     */
    protected ProductDetailFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView rvProduct) {
        super(bindingComponent, root, localFieldCount);
        this.rvProduct = rvProduct;
    }

    @Nullable
    public ProductDetailVM getVm() {
        return this.mVm;
    }

    public abstract void setVm(@Nullable ProductDetailVM vm);

    @NonNull
    public static ProductDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return (ProductDetailFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.product_detail_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ProductDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The view is returned without a parent, so the caller must add it to the hierarchy.
        return (ProductDetailFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.product_detail_fragment, null, false, component);
    }

    public static ProductDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view already inflated from product_detail_fragment instead of inflating one.
     */
    public static ProductDetailFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ProductDetailFragmentBinding) bind(component, view, R.layout.product_detail_fragment);
    }
}
