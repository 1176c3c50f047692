/*
 * Gives typed access to the six id-bearing views of the item_complete_task layout: two
 * LinearLayouts and four TextViews held as public final fields. With no bindable variables,
 * callers populate these views directly after creating the binding. Every inflate or bind factory
 * resolves R.layout.item_complete_task via DataBindingUtil.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretro.main.R;

public abstract class ItemCompleteTaskBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llProduct;
    @NonNull
    public final LinearLayout llProductParent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTaskNo;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvUser;

    /**
     * Parameters arrive in the order the subclass reads them from its id slots 1 to 6. Swapping
     * two views of the same type would compile but bind the wrong view.
     */
    protected ItemCompleteTaskBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout llProduct, LinearLayout llProductParent, TextView tvDate, TextView tvTaskNo, TextView tvType, TextView tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llProduct = llProduct;
        this.llProductParent = llProductParent;
        this.tvDate = tvDate;
        this.tvTaskNo = tvTaskNo;
        this.tvType = tvType;
        this.tvUser = tvUser;
    }

    @NonNull
    public static ItemCompleteTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCompleteTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, the parent only provides layout parameters.
        return (ItemCompleteTaskBinding) DataBindingUtil.<ItemCompleteTaskBinding>inflate(inflater, R.layout.item_complete_task, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCompleteTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCompleteTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflated with no parent and returned detached.
        return (ItemCompleteTaskBinding) DataBindingUtil.<ItemCompleteTaskBinding>inflate(inflater, R.layout.item_complete_task, null, false, component);
    }

    public static ItemCompleteTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCompleteTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an item_complete_task layout for the cast to hold.
        return (ItemCompleteTaskBinding)bind(component, view, R.layout.item_complete_task);
    }
}
