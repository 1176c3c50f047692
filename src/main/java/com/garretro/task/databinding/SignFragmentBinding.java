/*
 * Typed binding for the sign_fragment layout that carries one bindable variable, a SignVM held in
 * mVm. No views are exposed as fields, so callers reach the layout only through getRoot(). setVm
 * is abstract, so the concrete subclass decides what storing a new view model does, while getVm
 * just returns the stored reference. The static inflate and bind overloads resolve the layout by
 * R.layout.sign_fragment and fall back to DataBindingUtil's default component when none is passed.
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

import com.garretro.task.R;
import com.garretro.task.module.details.sign.SignVM;

public abstract class SignFragmentBinding extends ViewDataBinding {
    @Bindable
    protected SignVM mVm;

    protected SignFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public SignVM getVm() {
        // Null until setVm is called, because no inflate overload takes a view model.
        return this.mVm;
    }

    public abstract void setVm(@Nullable SignVM signVM);

    @NonNull
    public static SignFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout params; the cast assumes the layout
        // maps to this binding type.
        return (SignFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.sign_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (SignFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.sign_fragment, null, false, component);
    }

    public static SignFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SignFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must come from sign_fragment, or the cast fails.
        return (SignFragmentBinding) bind(component, view, R.layout.sign_fragment);
    }
}
