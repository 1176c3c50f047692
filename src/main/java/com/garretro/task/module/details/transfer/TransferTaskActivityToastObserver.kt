/*
 * Relays toast text to TransferTaskActivity, showing it only when the string is neither null nor
 * empty.
 */
package com.garretro.task.module.details.transfer

import android.arch.lifecycle.Observer
import android.text.TextUtils

internal class TransferTaskActivityToastObserver<T>(private val activity: TransferTaskActivity) : Observer<String> {
    override fun onChanged(t: String?) {
        // TextUtils.isEmpty also treats null as empty, so the !! below cannot throw.
        if (!TextUtils.isEmpty(t)) {
            activity.showToast(t!!)
        }
    }

}
