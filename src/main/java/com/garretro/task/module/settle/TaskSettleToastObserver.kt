/*
 * Shows each message emitted for the settlement screen as a toast on the activity; null and empty
 * strings are skipped.
 */
package com.garretro.task.module.settle

import android.arch.lifecycle.Observer
import android.text.TextUtils

/**
 * 结算中心提示消息-监听器
 */
class TaskSettleToastObserver(private val activity: TaskSettleActivity, private val taskId:String, private val taskType: String) : Observer<String> {

    override fun onChanged(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            activity.showToast(msg!!)
        }
    }

}
