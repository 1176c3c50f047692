/*
 * Rx consumer that passes a fetched OSS token to the view model, which configures its upload
 * service with it.
 */
package com.garretro.task.module.write

import io.reactivex.functions.Consumer

class OssSucceedConsumer<T>(private val vm: BaseWriteTaskVM) : Consumer<String> {

    override fun accept(token: String) {
        vm.getOssSucceed(token)
    }
}
