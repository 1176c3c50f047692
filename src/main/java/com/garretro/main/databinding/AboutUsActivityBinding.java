/*
 * Abstract data binding for about_us_activity. It exposes the layout's three views with ids as
 * final fields, which the constructor sets. Every inflate and bind factory ends in DataBindingUtil
 * or ViewDataBinding.bind with R.layout.about_us_activity. Overloads without a
 * DataBindingComponent pass the default one. The concrete subclass maps the views and fills these
 * fields.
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
import android.widget.TextView;

import com.garretro.base.widgets.common.SettingLayout;
import com.garretro.base.widgets.toolbar.YcToolbar;
import com.garretro.main.R;

public abstract class AboutUsActivityBinding extends ViewDataBinding {
    @NonNull
    public final SettingLayout kefuLayout;
    @NonNull
    public final YcToolbar tbTitle;
    @NonNull
    public final TextView tvLink;

    /**
     * _localFieldCount is the number of observable fields the binding watches; it is passed on to
     * ViewDataBinding.
     */
    protected AboutUsActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SettingLayout kefuLayout, YcToolbar tbTitle, TextView tvLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.kefuLayout = kefuLayout;
        this.tbTitle = tbTitle;
        this.tvLink = tvLink;
    }

    /**
     * attachToRoot adds the inflated root to root as a child.
     */
    @NonNull
    public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (AboutUsActivityBinding) DataBindingUtil.<AboutUsActivityBinding>inflate(inflater, R.layout.about_us_activity, root, attachToRoot, component);
    }

    @NonNull
    public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the root's layout_ attributes from the XML are not turned into layout params
     * until the view is added somewhere.
     */
    @NonNull
    public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return (AboutUsActivityBinding) DataBindingUtil.<AboutUsActivityBinding>inflate(inflater, R.layout.about_us_activity, null, false, component);
    }

    public static AboutUsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from about_us_activity; the cast depends on that layout.
     */
    public static AboutUsActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AboutUsActivityBinding)bind(component, view, R.layout.about_us_activity);
    }
}
