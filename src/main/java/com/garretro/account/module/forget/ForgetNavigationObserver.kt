/*
 * Turns each navigator change into an ARouter jump from ForgetActivity, passing the navigator's
 * data as a phone string and using a right-to-left slide.
 */
package com.garretro.account.module.forget

import android.arch.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator

/**
 * @desc ForgetActivity
 */
class ForgetNavigationObserver<T>(private val activity: ForgetActivity) : Observer<Navigator<T>> {
    override fun onChanged(navigator: Navigator<T>?) {
        if (navigator == null) return

        // The cast to String matches ForgetVM.next(), which sets the data to the phone number with
        // its spaces removed.
        val postCard = ARouter.getInstance().build(navigator.path)
                .withString("extra_data_phone", navigator.data as String)
                .withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)

        postCard.navigation(activity)
    }
}
