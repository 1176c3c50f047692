/*
 * Shows each non-empty string update as a toast on the number-entry activity; null and empty
 * values are skipped, so s!! always has a value there.
 */
package com.garretro.order.module.user.number

import android.arch.lifecycle.Observer
import android.text.TextUtils

class InfoEnterNumberActivityStringObserver(private val activity: InfoEnterNumberActivity) : Observer<String> {
    override fun onChanged(s: String?) {
        if (!TextUtils.isEmpty(s)) {
            activity.showToast(s!!)
        }
    }
}
