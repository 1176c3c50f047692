package com.garretro.base.utils;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class ActivityUtils {

    /** Shows the fragment in the container, in place of what it showed. */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int containerId) {
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }
}
