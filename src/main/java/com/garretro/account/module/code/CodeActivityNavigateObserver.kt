/*
 * Opens the route path carried by each non-null Navigator it observes, with a right-to-left slide,
 * and passes the navigator's data as the phone extra.
 */
package com.garretro.account.module.code

import android.arch.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator

class CodeActivityNavigateObserver<T>(private val activity: CodeActivity) : Observer<Navigator<T>> {
    override fun onChanged(navigator: Navigator<T>?) {
        navigator?.let {
            ARouter.getInstance().build(it.path).withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
                .withString("extra_data_phone", navigator.data as String?).navigation(activity)
        }
    }
}
