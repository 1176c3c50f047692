/*
 * Routes LoginActivity according to the navigator. Non-null data means a finished login: the
 * observer opens the home route with that value as a Parcelable and finishes the activity once the
 * target is reached. Otherwise it starts the activity's route for the path.
 */
package com.garretro.account.module.login

import android.arch.lifecycle.Observer
import android.os.Parcelable
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator
import com.garretro.base.arouter.SimpleNavigationCallback

/**
 * @desc LoginActivity
 */
class LoginNavigationObserver<T>(private val activity: LoginActivity) : Observer<Navigator<T>> {
    override fun onChanged(navigator: Navigator<T>?) {
        if (navigator == null) return

        if (navigator.data != null) {
            // The navigator's path is not read in this branch, because the route is fixed.
            val postCard = ARouter.getInstance().build("/main/home")
                    .withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
                    .withParcelable("extra_data_login", navigator.data as Parcelable)
            postCard.navigation(activity, object : SimpleNavigationCallback() {
                override fun onArrival(postcard: Postcard?) {
                    activity.finish()
                }
            })
        } else
            activity.start(navigator.path!!)
    }
}
