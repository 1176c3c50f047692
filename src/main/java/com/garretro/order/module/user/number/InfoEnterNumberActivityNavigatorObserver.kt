/*
 * Reacts to navigation events for the number-entry activity: a null event closes the activity,
 * otherwise it opens the event's path with a right-to-left slide animation.
 */
package com.garretro.order.module.user.number

import android.arch.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator
import com.garretro.base.bean.order.ConsumerInfo

class InfoEnterNumberActivityNavigatorObserver<T>(private val activity: InfoEnterNumberActivity) : Observer<Navigator<T>> {
    override fun onChanged(navigator: Navigator<T>?) {
        if (navigator == null) {
            activity.finish()
        } else {
            val postcard = ARouter.getInstance().build(navigator.path)
                    .withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
            val data = navigator.data
            // Only a ConsumerInfo payload is attached, under the key extra_data_custom_info; data
            // of any other type is dropped and the target opens without extras.
            if (data != null && data is ConsumerInfo) {
                postcard.withParcelable("extra_data_custom_info", data)
            }
            postcard.navigation(activity)
        }
    }
}
