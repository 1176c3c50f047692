/*
 * Abstract holder for the pop_wind_out layout, exposing its three edit fields and its cancel and
 * confirm texts as final fields, and holding the pop reference that a subclass binds. Every static
 * inflate or bind method ends in DataBindingUtil with R.layout.pop_wind_out. When no component is
 * given, DataBindingUtil's default component is used. The casts rely on the library returning the
 * concrete binding registered for that layout.
 */
package com.garretro.task.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garretro.task.R;
import com.garretro.task.popwindows.WindOutPop;

/**
 * Typed holder for the views of the pop_wind_out layout, with its one variable pop.
 */
public abstract class PopWindOutBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPm25;
    @NonNull
    public final EditText etWind;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    /**
     * Written only by the subclass's setPop and null until then; getPop and the subclass's text
     * callbacks read it.
     */
    @Bindable
    protected WindOutPop mPop;

    /**
     * localFieldCount is the number of observable slots the subclass will register; the views come
     * from the subclass's mapped bindings array.
     */
    protected PopWindOutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText etName, EditText etPm25, EditText etWind, TextView tvCancel, TextView tvConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.etName = etName;
        this.etPm25 = etPm25;
        this.etWind = etWind;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setPop(@Nullable WindOutPop pop);

    @Nullable
    public WindOutPop getPop() {
        return mPop;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view
     * itself, as LayoutInflater does.
     */
    @NonNull
    public static PopWindOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopWindOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (PopWindOutBinding) DataBindingUtil.inflate(inflater, R.layout.pop_wind_out, root, attachToRoot, component);
    }

    @NonNull
    public static PopWindOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopWindOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the returned root view is detached and must be added by the
        // caller.
        return (PopWindOutBinding) DataBindingUtil.inflate(inflater, R.layout.pop_wind_out, null, false, component);
    }

    /**
     * Wraps a view that is already inflated from pop_wind_out instead of inflating a new one.
     */
    public static PopWindOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopWindOutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (PopWindOutBinding) bind(component, view, R.layout.pop_wind_out);
    }
}
