/*
 * Passes each non-null Navigator to MainActivity.navigator, and finishes the activity when the
 * observed value is null.
 */
package com.garretro.main.module.home

import android.arch.lifecycle.Observer

import com.garretro.base.arch.Navigator

class NavigatorObserver<T>(private val activity: MainActivity) : Observer<Navigator<T>> {
    override fun onChanged(navigator: Navigator<T>?) {
        if (null != navigator)
            activity.navigator(navigator)
        else
            activity.finish()
    }
}
