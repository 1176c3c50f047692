/*
 * Shows toast text on the register fragment and ignores null or empty strings.
 */
package com.garretro.task.module.handle

import android.arch.lifecycle.Observer
import android.text.TextUtils

internal class BaseHandleRegisterFragToastObserver<T>(private val frag: BaseHandleRegisterFrag<*, *>) : Observer<String> {
    override fun onChanged(t: String?) {
        if (!TextUtils.isEmpty(t)) {
            frag.showToast(t!!)
        }
    }

}
