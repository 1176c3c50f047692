/*
 * A retained Fragment that keeps a view model across configuration changes. createContainer builds
 * it around a given model, and setRetainInstance in onCreate keeps the same fragment instance, and
 * so the same model, when the host activity is recreated.
 */
package com.garretro.base.arch;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class ViewModelHolder<VM> extends Fragment {
    private VM mViewModel;

    public static <M> ViewModelHolder createContainer(@NonNull M viewModel) {
        ViewModelHolder container = new ViewModelHolder();
        container.setViewModel(viewModel);
        return container;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * Returns null until createContainer or setViewModel has supplied a model.
     */
    @Nullable
    public VM getViewmodel() {
        return mViewModel;
    }

    public void setViewModel(@NonNull VM mViewModel) {
        this.mViewModel = mViewModel;
    }
}
