/*
 * Binds the mine_fragment layout, exposing the header ImageView, the layoutParent LinearLayout and
 * a MineViewModel held in mVm. The inflate and bind factories resolve the layout through
 * R.layout.mine_fragment and cast the result; overloads without a component use the default one.
 * setVm is abstract, so the concrete binding can record the change in its dirty flags and schedule
 * a rebind.
 */
package com.garretro.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garretro.main.R;
import com.garretro.main.module.home.mine.MineViewModel;

public abstract class MineFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final LinearLayout layoutParent;
    @Bindable
    protected MineViewModel mVm;

    /**
     * _localFieldCount is how many observable slots the subclass registers.
     */
    protected MineFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivHeader, LinearLayout layoutParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
        this.layoutParent = layoutParent;
    }

    @Nullable
    public MineViewModel getVm() {
        // Null until setVm or setVariable supplies a model.
        return mVm;
    }

    /**
     * Null is accepted; the bound texts then show nothing, and taps do nothing.
     */
    public abstract void setVm(@Nullable MineViewModel vm);

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // A non-null root with attachToRoot true adds the fragment layout to root.
        return (MineFragmentBinding) DataBindingUtil.<MineFragmentBinding>inflate(inflater, R.layout.mine_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates without a parent; the caller attaches the root view.
        return (MineFragmentBinding) DataBindingUtil.<MineFragmentBinding>inflate(inflater, R.layout.mine_fragment, null, false, component);
    }

    public static MineFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must have been inflated from mine_fragment.
        return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
    }
}
