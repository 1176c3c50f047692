/*
 * Turns each Navigator value into an ARouter navigation to its path with a right-to-left slide,
 * started from the given activity; a null value finishes the activity instead.
 */
package com.garretro.task.module.insta360.select

import android.arch.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator

class PanoramicSelectNavigatorObserver<T>(private val activity: PanoramicSelectActivity) : Observer<Navigator<T>> {
    override fun onChanged(navigator: Navigator<T>?) {
        navigator ?: activity.finish()
        navigator?.let {
            ARouter.getInstance().build(navigator.path).withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left).navigation(activity)
        }
    }
}
