/*
 * Holds the state for building a new order: the chosen products with their summed price and
 * quantity, the salesmen and province lists loaded from OrderRepository, and a CreateOrder object
 * that collects the consumer, salesman, area and plan-time choices through its setters. initData
 * must run first, since it hands over the product list and sets total, which createOrder() later
 * passes to toJsonString. The loaders only return Singles, and the caller stores their results
 * with setSalesManList and setProvinceCity. Navigation leaves through getNavigator().
 */
package com.garretro.order.module.create

import android.app.Application

import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.order.Order
import com.garretro.base.bean.order.Province
import com.garretro.base.bean.order.SalesMan
import com.garretro.base.bean.task.RecommendProduct
import com.garretro.base.data.order.OrderRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.order.observable.ConsumerInfoObservable
import com.garretro.order.observable.CreateOrder

import io.reactivex.Single

class CreateOrderVM(application: Application) : BaseViewModel(application) {

    var count: Int = 0
    var total: Float = 0F
    var provinces: List<Province>? = null

    val products: ArrayList<RecommendProduct> = ArrayList()
    val createOrder: CreateOrder = CreateOrder()
    val salesMans: ArrayList<SalesMan> = ArrayList()

    /**
     * Totals come only from the argument list. For example, relCost 12.5 with count 2 and relCost
     * 3 with count 1 give total 28 and count 3. A null relCost throws.
     */
    fun initData(products: ArrayList<RecommendProduct>) {
        // createOrder.orderData is given this ViewModel's products list before the new items are
        // added to it.
        createOrder.orderData = this.products
        this.products.addAll(products)
        var total = 0F
        var count = 0
        products.forEach {
            total += it.relCost!!.toFloat() * it.productCount
            count += it.productCount
        }
        this.total = total
        this.count = count
    }

    fun getSalesManList(): Single<List<SalesMan>> {
        return OrderRepository.get()
                .getSalesMans()
                .compose(RxSchedulersHelper.ioToMain())
    }

    fun getProvinceCity(): Single<List<Province>> {
        return OrderRepository.get()
                .getProvinceCity()
                .compose(RxSchedulersHelper.ioToMain())
    }

    /**
     * The order body is built from the fields gathered so far, plus the total worked out in
     * initData.
     */
    fun createOrder(): Single<Order> {
        return OrderRepository.get()
                .createOrder(createOrder.toJsonString(total))
                .compose(RxSchedulersHelper.ioToMain())
    }

    fun clickUserInfo() {
        getNavigator().setPath("/order/consumer_info_number")
    }

    fun setConsumerInfo(info: ConsumerInfoObservable) {
        createOrder.setData(info)
    }

    /**
     * Replaces the whole list, so an empty result makes hasSalesMans return false.
     */
    fun setSalesManList(sales: List<SalesMan>) {
        salesMans.clear()
        salesMans.addAll(sales)
    }

    fun setProvinceCity(provinces: List<Province>) {
        this.provinces = provinces
    }

    fun getChoiceSalesManId(): String? = createOrder.salesmanId

    fun hasSalesMans(): Boolean = salesMans.size != 0

    fun setSalesMan(salesMan: SalesMan) {
        createOrder.salesmanId = salesMan.salesmanId
        createOrder.salesmanName = salesMan.salesmanName
    }

    fun setArea(province: String?, city: String?, county: String?) {
        createOrder.serviceProvince = province
        createOrder.serviceCity = city
        createOrder.serviceCounty = county
    }

    /**
     * A zero or negative value leaves that bound as it was. For example, setPlanTime(0L, 5L)
     * changes only planInstallTimeEnd.
     */
    fun setPlanTime(start: Long, end: Long) {
        if (start > 0L) {
            createOrder.planInstallTime = start
        }
        if (end > 0L) {
            createOrder.planInstallTimeEnd = end
        }
    }

    fun createOrderSuccess(order: Order) {
        getNavigator().setData("/order/create_order_succeed", order)
    }
}
