/*
 * Gives typed access to six views of the item_product_detail layout: four KeyValueLayout fields
 * and two TextViews. Static factories either inflate that layout through DataBindingUtil or wrap a
 * view already inflated from it. Overloads without a component argument pass the default binding
 * component. Overloads without a parent inflate with a null root and attachToRoot false. Each
 * factory returns an instance of the concrete subclass, cast to this type.
 */
package com.garretro.task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.garretro.base.widgets.common.KeyValueLayout;
import com.garretro.task.R;

public abstract class ItemProductDetailBinding extends ViewDataBinding {
    @NonNull
    public final KeyValueLayout kvlDeviceName;
    @NonNull
    public final KeyValueLayout kvlProductType;
    @NonNull
    public final KeyValueLayout kvlRoomName;
    @NonNull
    public final KeyValueLayout kvlTraceCode;
    @NonNull
    public final TextView tvProduct;
    @NonNull
    public final TextView tvSn;

    /**
     * Views arrive already located by the subclass, in alphabetical field order; localFieldCount
     * is the number of observable fields the binding may watch.
     */
    protected ItemProductDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, KeyValueLayout kvlDeviceName, KeyValueLayout kvlProductType, KeyValueLayout kvlRoomName, KeyValueLayout kvlTraceCode, TextView tvProduct, TextView tvSn) {
        super(bindingComponent, root, localFieldCount);
        this.kvlDeviceName = kvlDeviceName;
        this.kvlProductType = kvlProductType;
        this.kvlRoomName = kvlRoomName;
        this.kvlTraceCode = kvlTraceCode;
        this.tvProduct = tvProduct;
        this.tvSn = tvSn;
    }

    @NonNull
    public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, adding DataBindingUtil's default component,
        // which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the inflated view to root; false uses root only to build layout
        // parameters.
        return (ItemProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_product_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the caller must add the returned root view to a container.
        return (ItemProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_product_detail, null, false, component);
    }

    public static ItemProductDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an item_product_detail layout, because the result is cast
        // to this type.
        return (ItemProductDetailBinding) bind(component, view, R.layout.item_product_detail);
    }
}
