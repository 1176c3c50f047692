/*
 * Gives typed access to the five views of the item_recommend_product row: add, remove and delete
 * icons, a count text and a name text. Each inflate and bind overload uses the
 * item_recommend_product layout id and casts the result to this type. The overloads without a
 * component take the default one. Wiring clicks and filling the texts is left to the code that
 * holds the binding, since the layout declares no variables.
 */
package com.garretro.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretro.base.R;

/**
 * Typed holder for the views of the item_recommend_product layout. The layout has no variables.
 */
public abstract class ItemRecommendProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivLess;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvName;

    /**
     * localFieldCount is the number of observable fields the layout watches; the views are passed
     * in already found in the inflated tree.
     */
    protected ItemRecommendProductBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivAdd, ImageView ivDelete, ImageView ivLess, TextView tvCount, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivAdd = ivAdd;
        this.ivDelete = ivDelete;
        this.ivLess = ivLess;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemRecommendProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot controls whether the row is added to root. root also decides the layout
        // params of the row's root view in either case.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecommendProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemRecommendProductBinding) DataBindingUtil.inflate(inflater, R.layout.item_recommend_product, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecommendProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent means the root's layout_ attributes are not applied until the row is added
        // to a parent, for example by a RecyclerView.
        return (ItemRecommendProductBinding) DataBindingUtil.inflate(inflater, R.layout.item_recommend_product, null, false, component);
    }

    public static ItemRecommendProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendProductBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view must be the root of an item_recommend_product layout; its binding is found or
        // created through that layout id.
        return (ItemRecommendProductBinding) bind(component, view, R.layout.item_recommend_product);
    }
}
