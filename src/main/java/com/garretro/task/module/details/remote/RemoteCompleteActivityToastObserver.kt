/*
 * Shows each notification string this observer receives as a toast on RemoteCompleteActivity,
 * skipping null and empty values.
 */
package com.garretro.task.module.details.remote

import android.arch.lifecycle.Observer
import android.text.TextUtils

// 显示通知-Toast
class RemoteCompleteActivityToastObserver<T>(private val activity: RemoteCompleteActivity) : Observer<String> {
    override fun onChanged(notify: String?) {
        if (!TextUtils.isEmpty(notify)) {
            activity.showToast(notify!!)
        }
    }
}
