/*
 * A data-binding form model for a new order. Each setter of a required field stores the value,
 * notifies its binding and then recomputes the bindable `enable` flag from `state`. `setData`
 * pre-fills the consumer, contact and service-area fields from a `ConsumerInfoObservable`.
 * `toJsonString` turns the current values and the product list into the request body. The remark,
 * the planned times and `salesmanId` can change freely without affecting `enable`.
 */
package com.garretro.order.observable

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.text.TextUtils
import com.garretro.base.bean.task.RecommendProduct
import com.garretro.base.utils.DateUtils
import com.garretro.order.BR
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CreateOrder : BaseObservable() {
    @get:Bindable
    var consumerName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.consumerName)
            // Recomputing here means `enable` follows every edit. For example, clearing the name
            // to "" while all other required fields are filled turns `enable` from true to false.
            enable = state
        }
    @get:Bindable
    var consumerTelephone: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.consumerTelephone)
            enable = state
        }
    @get:Bindable
    var connectName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.connectName)
            enable = state
        }

    @get:Bindable
    var connectPhone: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.connectPhone)
            enable = state
        }

    /**
     * This field is not bindable, so no view is notified. Only assigning a new list reruns the
     * check. Adding or removing items in the same list leaves `enable` stale until some required
     * setter runs again.
     */
    var orderData: MutableList<RecommendProduct>? = null
        set(value) {
            field = value
            enable = state
        }
    /**
     * The remark is optional. It is not part of `state`, so changing it never updates `enable`.
     */
    @get:Bindable
    var orderRemark: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.orderRemark)
        }
    @get:Bindable
    var planInstallTime: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.planInstallTime)
        }
    @get:Bindable
    var planInstallTimeEnd: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.planInstallTimeEnd)
        }
    /**
     * This is a plain property with no binding or `state` check. `state` tests `salesmanName`, but
     * only this id goes into the JSON.
     */
    var salesmanId: String? = null
    @get:Bindable
    var salesmanName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.salesmanName)
            enable = state
        }
    @get:Bindable
    var serviceAddress: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.serviceAddress)
            enable = state
        }
    @get:Bindable
    var serviceCity: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.serviceCity)
            enable = state
        }
    @get:Bindable
    var serviceCounty: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.serviceCounty)
            enable = state
        }
    @get:Bindable
    var serviceProvince: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.serviceProvince)
            enable = state
        }

    @get:Bindable
    var enable: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enable)
        }

    /**
     * All four person fields, a non-empty product list, the salesman name and the street address
     * must be non-empty. Any one of city, county or province is enough, so an order with only a
     * province set passes.
     */
    private val state: Boolean
        get() {
            var b = (!TextUtils.isEmpty(consumerName)
                    && !TextUtils.isEmpty(consumerTelephone)
                    && !TextUtils.isEmpty(connectName)
                    && !TextUtils.isEmpty(connectPhone))
            // A null list and an empty list both fail, so an order with no products is never
            // enabled.
            b = b && (orderData != null && !orderData!!.isEmpty())
            return b && (!TextUtils.isEmpty(salesmanName)
                    && !TextUtils.isEmpty(serviceAddress)
                    && (!TextUtils.isEmpty(serviceCity) || !TextUtils.isEmpty(serviceCounty) || !TextUtils.isEmpty(serviceProvince)))

        }

    /**
     * The contact fields copy the consumer's name and telephone. Each assignment goes through its
     * setter, so `enable` is recomputed after every line, and the last result reflects all copied
     * values.
     */
    fun setData(consumerInfo: ConsumerInfoObservable) {
        consumerName = consumerInfo.consumerName
        consumerTelephone = consumerInfo.consumerTelephone
        connectName = consumerInfo.consumerName
        connectPhone = consumerInfo.consumerTelephone
        serviceAddress = consumerInfo.consumerAddress
        serviceProvince = consumerInfo.consumerProvince
        serviceCity = consumerInfo.consumerCity
        serviceCounty = consumerInfo.county

    }

    fun toJsonString(total: Float): String {
        val json = JSONObject()
        try {
            // `JSONObject.put` with a null value removes the key, so every field that is still
            // null is left out of the body instead of being sent as null.
            json.put("connectName", connectName)
            json.put("connectPhone", connectPhone)
            json.put("consumerName", consumerName)
            json.put("consumerTelephone", consumerTelephone)
            // The total is formatted with two decimals in the default locale, for example 12.5
            // becomes "12.50".
            json.put("orderCost", String.format("%.2f", total))
            val jsonDatas = JSONArray()
            // `orEmpty` makes a null list produce an empty `orderData` array instead of failing.
            for (datas in orderData.orEmpty()) {
                val jsonData = JSONObject()
                jsonData.put("classification", datas.classification)
                jsonData.put("productTypeId", datas.productTypeId)
                jsonData.put("productTypeName", datas.productTypeName)
                jsonData.put("productId", datas.productId)
                jsonData.put("productModel", datas.productModel)
                jsonData.put("productModelStr", datas.productModelStr)
                jsonData.put("productCount", datas.productCount)
                // The product's `relCost` is sent under the key `productCost`.
                jsonData.put("productCost", datas.relCost)
                jsonDatas.put(jsonData)
            }
            json.put("orderData", jsonDatas)
            json.put("orderRemark", orderRemark)
            json.put("planInstallTime", if (planInstallTime == 0L) null else DateUtils.formatePlanTime(planInstallTime))
            json.put("planInstallTimeEnd", if (planInstallTimeEnd == 0L) null else DateUtils.formatePlanTime(planInstallTimeEnd))
            json.put("salesmanId", salesmanId)
            json.put("serviceAddress", serviceAddress)
            json.put("serviceCity", serviceCity)
            json.put("serviceCounty", serviceCounty)
            json.put("serviceProvince", serviceProvince)
        } catch (e: JSONException) {
            return ""
        }

        return json.toString()
    }
}
