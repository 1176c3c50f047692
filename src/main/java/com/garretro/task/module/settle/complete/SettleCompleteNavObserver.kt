/*
 * Reacts to changes from a Navigator. A null value closes the activity. Any other value is routed
 * through ARouter to its path with a right-to-left slide, and the task id and type are attached
 * only when the target is the write-task page.
 */
package com.garretro.task.module.settle.complete

import android.arch.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator
import com.garretro.base.arouter.SimpleNavigationCallback

class SettleCompleteNavObserver<T : Any?>(private val activity: SettleCompleteActivity, private val taskId: String?, private val taskType: String?) : Observer<Navigator<T>> {
    override fun onChanged(navigator: Navigator<T>?) {
        if (navigator == null) {
            activity.finish()
        } else {
            val postcard = ARouter.getInstance().build(navigator.path)
            postcard.withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
            if ("/task/write_task" == navigator.path) {
                postcard.withString("extra_data_task_id", taskId)
                postcard.withString("extra_data_task_type", taskType)
            }
            // The activity is finished in onArrival rather than right after navigation(), so it
            // stays open unless the target is actually reached.
            postcard.navigation(activity, object : SimpleNavigationCallback() {
                override fun onArrival(postcard: Postcard?) {
                    activity.finish()
                }
            })
        }
    }

}
