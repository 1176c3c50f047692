/*
 * Shows each RxOnError message as a toast through NewTaskVM and ignores the code.
 */
package com.garretro.task.module.newtask

import com.garretro.base.networker.rx_util.RxOnError

internal class NewTaskErrorHandler(private val vm: NewTaskVM) : RxOnError() {
    override fun onError(code: Int, msg: String) {
        vm.showToast(msg)

    }
}
