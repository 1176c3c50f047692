/*
 * Observes a navigator value and, when it carries a non-empty phone string, routes with ARouter to
 * the navigator's path. It passes the phone as "extra_data_phone" and uses a right-to-left slide.
 * Once the route reports arrival, it calls ActivityStack.finishAll().
 */
package com.garretro.account.module.password

import android.arch.lifecycle.Observer
import android.text.TextUtils

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator
import com.garretro.base.arouter.SimpleNavigationCallback
import com.garretro.base.utils.ActivityStack

/**
 * Opens the target page with the phone number and closes every other activity once it arrives.
 */
class NavigationObserver<T>(private val activity: SetPasswordActivity) : Observer<Navigator<T>> {
    override fun onChanged(navigator: Navigator<T>?) {
        // A null navigator or null or empty data means no navigation happens.
        if (navigator != null && !TextUtils.isEmpty(navigator.data as CharSequence?)) {
            ARouter.getInstance()
                .build(navigator.path)
                .withString("extra_data_phone", navigator.data as String)
                .withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
                .navigation(activity, object : SimpleNavigationCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        // This runs only in onArrival, so the earlier screens are finished after
                        // the new page has been reached.
                        ActivityStack.finishAll()
                    }
                })
        }
    }
}
