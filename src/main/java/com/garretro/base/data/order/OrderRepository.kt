/*
 * Implements OrderDataSource on top of OrderApi. It holds one lazily created shared instance,
 * built on first get() from HttpClient's OrderApi. Write calls wrap their string argument with
 * BaseParamsManager before posting. Every response then passes through an RxResultHelper
 * transformer.
 */
package com.garretro.base.data.order

import com.garretro.base.bean.RespResult
import com.garretro.base.bean.order.ConsumerInfo
import com.garretro.base.bean.order.Order
import com.garretro.base.bean.order.Province
import com.garretro.base.bean.order.SalesMan
import com.garretro.base.data.api.OrderApi
import com.garretro.base.networker.BaseParamsManager
import com.garretro.base.networker.HttpClient
import com.garretro.base.networker.rx_util.RxResultHelper
import io.reactivex.Single

class OrderRepository(
    private val service: OrderApi
) : OrderDataSource {
    companion object {
        @Volatile
        private var mInstance: OrderRepository? = null

        fun get(): OrderRepository {
            if (mInstance == null) {
                synchronized(this) {
                    if (mInstance == null) {
                        mInstance =
                            OrderRepository(
                                HttpClient.instance.getApi(OrderApi::class.java)
                            )
                    }
                }
            }
            return mInstance!!
        }
    }

    override fun getConsumerInfo(telephone: String): Single<ConsumerInfo> {
        // handleResult keeps the response type, so ConsumerInfo comes out as ConsumerInfo.
        return service.getConsumerInfo(telephone).compose(RxResultHelper.handleResult())
    }

    override fun addConsumer(info: String): Single<RespResult<Any>> {
        // The caller's string becomes a JSON request body before it is sent.
        return service.addConsumer(BaseParamsManager.getRequestJsonBody(info))
            .compose(RxResultHelper.handleResult())
    }

    override fun createOrder(orderInfo: String): Single<Order> {
        return service.createOrder(BaseParamsManager.getRequestJsonBody(orderInfo))
            .compose(RxResultHelper.handleResult())
    }

    override fun getProvinceCity(): Single<List<Province>> {
        // handleResultType changes the type, so Area becomes List<Province> here and SalesManResp
        // becomes List<SalesMan> below.
        return service.getProvinceCity().compose(RxResultHelper.handleResultType())
    }

    override fun getSalesMans(): Single<List<SalesMan>> {
        return service.getSalesMans().compose(RxResultHelper.handleResultType())
    }

    /**
     * This is an instance method, so an instance must already exist to call it. The next get()
     * then builds a fresh repository.
     */
    fun reset() {
        mInstance = null
    }
}
