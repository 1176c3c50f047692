/*
 * Shows each observed non-empty string as a toast through the activity, ignoring null and empty
 * values.
 */
package com.garretro.account.module.password

import android.arch.lifecycle.Observer
import android.text.TextUtils

class ToastObserver<T>(private val activity: SetPasswordActivity) : Observer<String> {
    override fun onChanged(s: String?) {
        if (!TextUtils.isEmpty(s)) {
            activity.showToast(s!!)
        }
    }
}
