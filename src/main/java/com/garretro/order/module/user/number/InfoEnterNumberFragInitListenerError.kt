/*
 * Error callback of the lookup: code 301 goes on through consumerNotExist with a blank record
 * holding the entered phone, and any other code shows the message as a toast.
 */
package com.garretro.order.module.user.number

import com.garretro.base.networker.rx_util.RxOnError

internal class InfoEnterNumberFragInitListenerError(private val listener: InfoEnterNumberFragInitListener) : RxOnError() {
    override fun onError(code: Int, msg: String) {
        // 301: no consumer registered for this number
        if (code == 301) {
            listener.frag.viewModel?.consumerNotExist()
        } else {
            listener.frag.showToast(msg)
        }
    }
}
