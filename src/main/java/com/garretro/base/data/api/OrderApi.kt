/*
 * Retrofit declarations for order work: adding a consumer, creating an order, and reading
 * province/city data, salesmen and consumer details. POST calls take a prepared request body,
 * while GET calls take at most one path value. Each returns a Single of a response type that
 * OrderRepository then unwraps.
 */
package com.garretro.base.data.api

import com.garretro.base.bean.RespResult
import com.garretro.base.bean.order.Area
import com.garretro.base.bean.order.ConsumerInfo
import com.garretro.base.bean.order.Order
import com.garretro.base.bean.order.SalesManResp
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderApi {
    @POST("add_consumer.js.html")
    fun addConsumer(@Body params: RequestBody): Single<RespResult<Any>>

    @POST("create_order.js.html")
    fun createOrder(@Body params: RequestBody): Single<Order>

    @GET("get_province_city.js.html")
    fun getProvinceCity(): Single<Area>

    @GET("get_salesman_list.js.html")
    fun getSalesMans(): Single<SalesManResp>

    @GET("get_consumer_info.js.html/consumerTelephone/{telephone}")
    fun getConsumerInfo(@Path("telephone") telephone: String): Single<ConsumerInfo>
}
