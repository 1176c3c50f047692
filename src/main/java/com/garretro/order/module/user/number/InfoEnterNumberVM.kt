/*
 * Holds the entered phone number, runs the consumer lookup for it and sets the navigator's route
 * to the consumer detail screen. getConsumerInfo must run first, because it stores the number in
 * tel, which toConsumerDetail and consumerNotExist both copy into the outgoing ConsumerInfo.
 */
package com.garretro.order.module.user.number

import android.app.Application
import android.databinding.ObservableField

import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.order.ConsumerInfo
import com.garretro.base.data.order.OrderRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper

import io.reactivex.Single

class InfoEnterNumberVM(application: Application) : BaseViewModel(application) {
    val number: ObservableField<String> = ObservableField()

    /**
     * Snapshot of number taken when the lookup starts, so edits made while the request runs do not
     * change the phone that is sent on.
     */
    private var tel: String? = null

    fun getConsumerInfo(): Single<ConsumerInfo> {
        tel = number.get()
        // Fails the returned Single if the number field was never set.
        val current = tel ?: return Single.error(IllegalStateException("number not set"))
        return OrderRepository.get().getConsumerInfo(current)
                .compose(RxSchedulersHelper.ioToMain())
    }

    fun toConsumerDetail(info: ConsumerInfo) {
        info.consumerTelephone = tel
        navigator.setData<ConsumerInfo>("/order/consumer_info", info)
    }

    fun consumerNotExist() {
        // Uses the same route as toConsumerDetail, but the payload is a blank ConsumerInfo that
        // carries only the phone number.
        val info = ConsumerInfo()
        info.consumerTelephone = tel
        navigator.setData<ConsumerInfo>("/order/consumer_info", info)
    }
}
