/*
 * For each non-null Navigator, builds an ARouter route to its path with a right-to-left slide and
 * navigates with the fragment's context. Null values are ignored.
 */
package com.garretro.main.module.home.mine

import android.arch.lifecycle.Observer
import android.os.Parcelable

import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator

class NavigationObserver<T>(private val fragment: MineFragment) : Observer<Navigator<T>> {
    override fun onChanged(navigator: Navigator<T>?) {
        if (null != navigator) navigator.let {
            ARouter.getInstance()
                .build(navigator.path).withTransition(
                    R.anim.enter_right_to_left,
                    R.anim.exit_right_to_left
                ).apply {
                    // Non-null data must be Parcelable, since it is cast before being attached
                    // under web_extra; null data adds no extra.
                    if (null != navigator.data) withParcelable(
                        "web_extra",
                        navigator.data as Parcelable
                    )
                }
                .navigation(fragment.context)
        }
    }
}
