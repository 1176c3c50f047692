/*
 * Passes each string it receives to vm.getOssSucceed; a null value throws.
 */
package com.garretro.task.module.handle

import io.reactivex.functions.Consumer

internal class BaseHandleRegisterFragOssConsumer<T>(private val vm: BaseHandleRegisterVM) : Consumer<String> {
    override fun accept(t: String?) {
        vm.getOssSucceed(t!!)
    }
}
