/*
 * Turns each non-null navigator value from the task detail screen into an ARouter postcard. The
 * postcard carries the task id when data is a String and the current task type. For the activation
 * and settlement paths it also carries the order id and order data. A null navigator does nothing.
 */
package com.garretro.task.module.details

import android.arch.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator
import com.garretro.base.bean.task.OrderData

class TaskDetailNavigationObserver<T>(private val activity: TaskDetailActivity) :
    Observer<Navigator<T>> {

    override fun onChanged(navigator: Navigator<T>?) {
        navigator?.run {
            val postcard = ARouter.getInstance().build(path)
                .withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
            // When data is not a String, no task id extra is added.
            if (data != null && data is String){
                postcard.withString("extra_data_task_id", data as String)
            }

            // This is null when the view model or the task detail is missing, and null is then
            // passed as the extra.
            val taskType =  activity.viewModel?.taskDetail?.taskType

            postcard.withString("extra_data_task_type", taskType)

            // Activation and settlement pages also need the order
            if (path == "/task/active_product"
                || path == "/task/settle_task"
            ) {
                // When there is no orderContent, the order extras are skipped but navigation still
                // happens. The cast needs orderData to be an ArrayList at runtime.
                activity.viewModel!!.taskDetail?.orderContent?.apply {
                    postcard.withString("extra_data_order_id", orderId)
                    postcard.withParcelableArrayList("extra_data_order_data_list", orderData as ArrayList<OrderData>)
                }
            }
            postcard.navigation(activity)
        }
    }
}
