/*
 * Gives typed access to the views of the item_new_task layout: two LinearLayouts and five
 * TextViews, held in public final fields that the subclass constructor sets once. Callers get an
 * instance through inflate, which creates the views from the layout, or through bind, which wraps
 * a view that was already inflated. Overloads without a DataBindingComponent pass
 * DataBindingUtil's default component on. Every path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with the item_new_task layout id, and the result is cast to this type.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garretro.task.R;

public abstract class ItemNewTaskBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llProduct;
    @NonNull
    public final LinearLayout llProductParent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvTaskNo;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvUser;

    /**
     * The view arguments arrive in field order; localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ItemNewTaskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llProduct, LinearLayout llProductParent, TextView tvDate, TextView tvLocation, TextView tvTaskNo, TextView tvType, TextView tvUser) {
        super(bindingComponent, root, localFieldCount);
        this.llProduct = llProduct;
        this.llProductParent = llProductParent;
        this.tvDate = tvDate;
        this.tvLocation = tvLocation;
        this.tvTaskNo = tvTaskNo;
        this.tvType = tvType;
        this.tvUser = tvUser;
    }

    @NonNull
    public static ItemNewTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When root is given but attachToRoot is false, root only supplies layout params; true
        // adds the new view to root right away.
        return (ItemNewTaskBinding) DataBindingUtil.inflate(inflater, R.layout.item_new_task, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the root's XML layout params are not applied and the returned view is
        // detached.
        return (ItemNewTaskBinding) DataBindingUtil.inflate(inflater, R.layout.item_new_task, null, false, component);
    }

    public static ItemNewTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNewTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id chooses which concrete binding is created for the view, which is why the
        // cast to this type holds for an item_new_task root.
        return (ItemNewTaskBinding) bind(component, view, R.layout.item_new_task);
    }
}
