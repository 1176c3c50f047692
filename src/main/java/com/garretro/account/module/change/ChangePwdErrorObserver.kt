/*
 * Shows each non-empty string it observes as a toast on the activity and ignores null or empty
 * values.
 */
package com.garretro.account.module.change

import android.arch.lifecycle.Observer
import android.text.TextUtils

class ChangePwdErrorObserver constructor(private val activity: ChangePwdActivity) : Observer<String> {
    override fun onChanged(t: String?) {
        if (!TextUtils.isEmpty(t)) {
            activity.showToast(t!!)
        }
    }
}
