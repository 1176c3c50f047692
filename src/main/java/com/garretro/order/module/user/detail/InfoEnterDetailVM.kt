/*
 * Holds the consumer form state for the info-entry screen: the observable consumer data, the
 * cached province list and the calendar the birthday picker starts from. Setters copy picker
 * results into the observable. Saving either finishes at once or returns a request that the caller
 * subscribes to.
 */
package com.garretro.order.module.user.detail

import android.app.Application

import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.RespResult
import com.garretro.base.bean.order.ConsumerInfo
import com.garretro.base.bean.order.Province
import com.garretro.base.data.order.OrderRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.order.observable.ConsumerInfoObservable

import io.reactivex.Single

import java.util.Calendar

class InfoEnterDetailVM(application: Application) : BaseViewModel(application) {
    val consumerInfo = ConsumerInfoObservable()
    var provinces: List<Province>? = null
    var number: String? = null
    val calendar: Calendar = Calendar.getInstance()

    fun initData(info: ConsumerInfo?) {
        // A null info leaves the observable at its current values.
        info?.let {
            consumerInfo.setData(it)
        }
    }

    fun getProvinceCity(): Single<List<Province>> {
        return OrderRepository.get().getProvinceCity()
                .compose(RxSchedulersHelper.ioToMain())
    }

    fun setSex(sex: String) {
        consumerInfo.consumerSex = sex
    }

    fun setBirthday(birthday: String) {
        consumerInfo.birthday = birthday
    }

    fun setArea(province: String?, city: String?, county: String?) {
        consumerInfo.consumerProvince = province
        consumerInfo.consumerCity = city
        consumerInfo.county = county
    }

    fun saveConsumerInfo(): Single<RespResult<Any>>? {
        // For an existing consumer no request is made: the flow finishes here, and null tells the
        // caller there is nothing to subscribe to.
        if (consumerInfo.hasConsumer) {
            addedConsumer()
            return null
        } else {
            return OrderRepository.get().addConsumer(consumerInfo.jsonString)
                    .compose(RxSchedulersHelper.ioToMain())
        }
    }

    fun addedConsumer() {
        // Posts the consumer data with event code 401 before the navigator callback runs.
        sendEventBus(401, consumerInfo)
        getNavigator().call()
    }

    fun setProvinceCity(provinces: List<Province>) {
        this.provinces = provinces
    }
}
