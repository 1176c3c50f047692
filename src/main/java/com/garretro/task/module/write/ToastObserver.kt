/*
 * Shows each message posted to the observed value as a toast; null and empty strings are skipped.
 */
package com.garretro.task.module.write

import android.arch.lifecycle.Observer
import android.text.TextUtils

class ToastObserver<T>(private val frag: BaseWriteTaskFrag<*, *>) : Observer<String> {

    override fun onChanged(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            frag.showToast(msg!!)
        }
    }
}
