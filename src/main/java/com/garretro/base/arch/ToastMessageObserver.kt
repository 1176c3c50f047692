/*
 * Forwards a changed string to the callback, skipping null and empty values.
 */
package com.garretro.base.arch

import android.arch.lifecycle.Observer
import android.text.TextUtils

class ToastMessageObserver<T>(private val body: (String) -> Unit) : Observer<String> {

    override fun onChanged(value: String?) {
        if (!TextUtils.isEmpty(value)) {
            body(value!!)
        }
    }
}
