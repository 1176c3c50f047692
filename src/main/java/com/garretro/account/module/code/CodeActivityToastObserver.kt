/*
 * Shows each non-empty string it observes as a toast on the activity; null or empty values are
 * dropped.
 */
package com.garretro.account.module.code

import android.arch.lifecycle.Observer
import android.text.TextUtils

class CodeActivityToastObserver<T>(private val activity: CodeActivity) :Observer<String> {
    override fun onChanged(s: String?) {
        s.takeIf { !TextUtils.isEmpty(it) }?.run {

            activity.showToast(this)
        }
    }
}
