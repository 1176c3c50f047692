/*
 * Gives typed access to five views of the item_register_record layout: a plain View named lineView
 * and four TextViews. Static inflate factories create the layout through DataBindingUtil, with or
 * without a parent and binding component. The bind factories wrap a view already inflated from
 * that layout. All overloads funnel into two library calls, which create the concrete subclass and
 * return it cast to this type.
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
import com.garretro.task.R;

public abstract class ItemRegisterRecordBinding extends ViewDataBinding {
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView tvDealer;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUser;

    /**
     * The subclass locates the views and passes them in; lineView is typed only as View, so
     * callers get no widget-specific methods on it.
     */
    protected ItemRegisterRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View lineView, TextView tvDealer, TextView tvDetail, TextView tvTime, TextView tvUser) {
        super(bindingComponent, root, localFieldCount);
        this.lineView = lineView;
        this.tvDealer = tvDealer;
        this.tvDetail = tvDetail;
        this.tvTime = tvTime;
        this.tvUser = tvUser;
    }

    @NonNull
    public static ItemRegisterRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRegisterRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root gives the layout parameters; attachToRoot decides whether the inflated view is also
        // added to it.
        return (ItemRegisterRecordBinding) DataBindingUtil.inflate(inflater, R.layout.item_register_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRegisterRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRegisterRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with a null parent and no attachment, leaving the caller to place the returned
        // root view.
        return (ItemRegisterRecordBinding) DataBindingUtil.inflate(inflater, R.layout.item_register_record, null, false, component);
    }

    public static ItemRegisterRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRegisterRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Casts the result, so the view must come from item_register_record.
        return (ItemRegisterRecordBinding) bind(component, view, R.layout.item_register_record);
    }
}
