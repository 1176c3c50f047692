/*
 * Turns each Navigator emission into an ARouter jump from the settlement activity. A null emission
 * finishes the activity instead. The completion route also carries the task id, task type and
 * cost. It uses TaskSettleNavCallback so the activity closes after arrival.
 */
package com.garretro.task.module.settle

import android.arch.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator
import com.garretro.base.bean.product.ServiceCost

/**
 * 结算中心导航-监听器
 */
class TaskSettleNavObserver<T>(val activity: TaskSettleActivity, private val taskId:String, private val taskType: String) : Observer<Navigator<T>> {

    override fun onChanged(navigator: Navigator<T>?) {
        if (navigator != null) {
            val postcard = ARouter.getInstance().build(navigator.path)
                .withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
            // Any List in data is passed on as a string array list under the register-sn extra
            // key.
            if (navigator.data is List<*>) {
                postcard.withStringArrayList("extra_data_register_sn_list", navigator.data as ArrayList<String>)
            }

            if ("/task/task_settle_complete" == navigator.path) {
                postcard.withString("extra_data_task_id", taskId)
                postcard.withString("extra_data_task_type", taskType)
                // On this route data is read as a nullable ServiceCost.
                postcard.withParcelable("extra_data_complete_cost", navigator.data as ServiceCost?)
                postcard.navigation(activity, TaskSettleNavCallback(this))
            } else {
                postcard.navigation(activity)
            }

        } else {
             activity.finish()
        }
    }
}
