/*
 * Shows each observed non-empty string as a MineFragment toast; null or empty strings are skipped.
 */
package com.garretro.main.module.home.mine

import android.arch.lifecycle.Observer
import android.text.TextUtils

class ToastObserver(private val fragment: MineFragment) : Observer<String> {
    override fun onChanged(s: String?) {
        if (!TextUtils.isEmpty(s)) fragment.showToast(s!!)
    }
}
