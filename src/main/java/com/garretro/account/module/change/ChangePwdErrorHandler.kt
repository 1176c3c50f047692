/*
 * Error callback for the password-change request; it takes no action on failure.
 */
package com.garretro.account.module.change

import com.garretro.base.networker.rx_util.RxOnError

class ChangePwdErrorHandler : RxOnError() {
    override fun onError(code: Int, msg: String) {
    }
}
