/*
 * Shows each non-empty message it observes as a toast on CreateOrderActivity; null or empty
 * messages are ignored.
 */
package com.garretro.order.module.create

import android.arch.lifecycle.Observer
import android.text.TextUtils

class CreateOrderStringObserver<T>
constructor(private val activity: CreateOrderActivity) : Observer<String> {

    override fun onChanged(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            activity.showToast(message!!)
        }
    }

}
