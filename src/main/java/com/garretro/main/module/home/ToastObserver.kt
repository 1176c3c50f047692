/*
 * Shows each observed non-empty string as a MainActivity toast and skips null or empty values.
 */
package com.garretro.main.module.home

import android.arch.lifecycle.Observer
import android.text.TextUtils

class ToastObserver(private val activity: MainActivity) : Observer<String> {
    override fun onChanged(s: String?) {
        if (!TextUtils.isEmpty(s)) activity.showToast(s!!)
    }
}
