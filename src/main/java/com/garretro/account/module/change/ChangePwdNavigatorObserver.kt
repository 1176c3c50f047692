/*
 * Reacts to navigation events by opening the login route with a slide transition and the data as
 * the extra_data_phone string. Any other path is ignored.
 */
package com.garretro.account.module.change

import android.arch.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator

class ChangePwdNavigatorObserver<T> constructor(private val activity: ChangePwdActivity) : Observer<Navigator<T>> {

    override fun onChanged(t: Navigator<T>?) {
        if (t != null) {
            if ("/account/login" == t.path) {
                ARouter.getInstance().build(t.path)
                    .withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
                    .withString("extra_data_phone", t.data as String?)
                    .navigation(activity)
            }
        }
    }
}
