/*
 * Shows each observed string as a toast on the task detail activity, and drops null or empty
 * values.
 */
package com.garretro.task.module.details

import android.arch.lifecycle.Observer
import android.text.TextUtils

class TaskDetailToastObserver(private val activity: TaskDetailActivity) : Observer<String> {

    override fun onChanged(t: String?) {
        if (!TextUtils.isEmpty(t)) {
            activity.showToast(t!!)
        }
    }
}
