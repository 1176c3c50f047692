/*
 * RxJava error consumer that only prints each received throwable's stack trace.
 */
package com.garretro.task.module.insta360.select

import io.reactivex.functions.Consumer

internal object PanoramicSelectErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
