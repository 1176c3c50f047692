/*
 * Shows each non-empty message from the model as a toast on LoginActivity, and ignores null and
 * empty strings.
 */
package com.garretro.account.module.login

import android.arch.lifecycle.Observer
import android.text.TextUtils

/**
 * @desc LoginActivity
 */
class LoginToastObserver<T>(private val activity: LoginActivity) : Observer<String> {
    override fun onChanged(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            activity.showToast(msg!!)
        }
    }
}
