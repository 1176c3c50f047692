/*
 * Shows each non-null, non-empty observed string as a toast on NewTaskActivity; null and empty
 * strings are skipped.
 */
package com.garretro.task.module.newtask

import android.arch.lifecycle.Observer
import android.text.TextUtils

internal class ToastMessageObserver(private val activity: NewTaskActivity)  : Observer<String> {

    override fun onChanged(s: String?) {
        if (!TextUtils.isEmpty(s)) {
            activity.showToast(s!!)

        }

    }
}
