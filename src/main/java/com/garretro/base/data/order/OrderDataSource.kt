/*
 * Contract for order data, exposing results as Singles of already unwrapped types. The order is
 * defined by OrderRepository.
 */
package com.garretro.base.data.order

import com.garretro.base.bean.RespResult
import com.garretro.base.bean.order.ConsumerInfo
import com.garretro.base.bean.order.Order
import com.garretro.base.bean.order.Province
import com.garretro.base.bean.order.SalesMan
import io.reactivex.Single

interface OrderDataSource {
    /**
     * Both write methods take a string that the repository turns into a JSON request body.
     */
    fun addConsumer(info: String): Single<RespResult<Any>>
    fun createOrder(orderInfo: String): Single<Order>
    fun getProvinceCity(): Single<List<Province>>
    fun getSalesMans(): Single<List<SalesMan>>
    fun getConsumerInfo(telephone: String): Single<ConsumerInfo>
}
