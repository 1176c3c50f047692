/*
 * Success callback of the lookup: passes the returned ConsumerInfo to the view model, and does
 * nothing if the view model is null.
 */
package com.garretro.order.module.user.number

import com.garretro.base.bean.order.ConsumerInfo

import io.reactivex.functions.Consumer

internal class InfoEnterNumberFragInitListenerAccept(private val listener: InfoEnterNumberFragInitListener) : Consumer<ConsumerInfo> {
    override fun accept(info: ConsumerInfo) {
        listener.frag.viewModel?.toConsumerDetail(info)
    }
}
