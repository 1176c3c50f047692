/*
 * Abstract binding for empty_search_product that carries one bindable boolean, empty, and no view
 * fields. The subclass implements setEmpty to store the flag and schedule a rebind, and getEmpty
 * just reads the stored value. The static inflate methods differ only in whether the caller
 * supplies a parent and a DataBindingComponent. bind wraps a view already inflated from that
 * layout.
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

public abstract class EmptySearchProductBinding extends ViewDataBinding {
    /**
     * Defaults to false until setEmpty runs.
     */
    @Bindable
    protected boolean mEmpty;

    protected EmptySearchProductBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public boolean getEmpty() {
        return mEmpty;
    }

    /**
     * Implemented in the subclass, where it also marks the binding dirty and notifies observers of
     * BR.empty.
     */
    public abstract void setEmpty(boolean empty);

    @NonNull
    public static EmptySearchProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptySearchProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<EmptySearchProductBinding>inflate(inflater, R.layout.empty_search_product, root, attachToRoot, component);
    }

    @NonNull
    public static EmptySearchProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptySearchProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the root view is returned unattached and the
        // caller must add it to a hierarchy.
        return DataBindingUtil.<EmptySearchProductBinding>inflate(inflater, R.layout.empty_search_product, null, false, component);
    }

    public static EmptySearchProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EmptySearchProductBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must come from empty_search_product, or the cast fails.
        return (EmptySearchProductBinding)bind(component, view, R.layout.empty_search_product);
    }
}
