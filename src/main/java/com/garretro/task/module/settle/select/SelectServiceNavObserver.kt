/*
 * On a null navigator, posts an event with tag 302 carrying the register that getMoneyInfoSuccess
 * built, then closes the activity; any non-null value is ignored. The scan page closes on the same
 * tag.
 */
package com.garretro.task.module.settle.select

import android.arch.lifecycle.Observer
import com.garretro.base.arch.Navigator
import com.garretro.base.eventbus.EventMessage
import org.greenrobot.eventbus.EventBus

class SelectServiceNavObserver<T : Any?>(private val activity: SelectServiceActivity) : Observer<Navigator<T>> {
    override fun onChanged(navigator: Navigator<T>?) {
        if (navigator == null) {
            EventBus.getDefault().post(EventMessage(302, activity.viewModel!!.mRegister))
            activity.finish()
        }
    }

}
