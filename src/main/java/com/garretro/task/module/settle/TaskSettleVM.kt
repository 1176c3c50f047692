/*
 * Holds the settlement state for one task: the ids, the devices registered for service, the
 * pre-pay orders grouped by product type, the computed cost and the cost the user types in.
 * initData must run first because it stores the ids and builds mOrders. Adding or removing a
 * device recomputes mCost as the sum of the devices' userPayer values. taskSettle turns the
 * devices and inputCost into a JSON report and sends it through TaskRepository. Navigation to the
 * scan and completion pages goes through navigator.setData with route strings.
 */
package com.garretro.task.module.settle

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.databinding.ObservableFloat
import android.support.v4.util.ArrayMap

import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.enmu.ProductType
import com.garretro.base.bean.product.PrePayProduct
import com.garretro.base.bean.product.ServiceCost
import com.garretro.base.bean.task.MaintenanceRegister
import com.garretro.base.bean.task.OrderData
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper

import io.reactivex.Single

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaskSettleVM(application: Application) : BaseViewModel(application) {

    var mTaskId: String? = null
    var mOrderId: String? = null
    var mTaskType: String? = null

    val services = ObservableArrayList<MaintenanceRegister>()
    val mOrders = ObservableArrayList<PrePayProduct>()
    val mCost = ObservableFloat()
    val inputCost = ObservableField<String>()

    /**
     * If orderList is null, mOrders stays as it was, because sectionOrders does nothing in that
     * case.
     */
    fun initData(taskId: String?, taskType: String, orderId: String?, orderList: ArrayList<OrderData>?) {
        this.mTaskId = taskId
        this.mTaskType = taskType
        this.mOrderId = orderId
        sectionOrders(orderList)
    }

    fun clickAddRegister() {
        // The scan page receives the serial numbers of devices already added, and devices with a
        // null sn are left out.
        navigator.setData("/task/add_register_scan", getSnList())
    }

    /**
     * The total is the sum of userPayer over all devices. For example, devices paying 30 and 12.5
     * give 42.5, and an empty list gives 0.
     */
    private fun calculateCost() {
        var cost = 0f
        services.forEach {
            cost += it.userPayer
        }
        this.mCost.set(cost)
    }

    fun addRegister(register: MaintenanceRegister) {
        services.add(register)
        calculateCost()
    }

    /**
     * The position must be a valid index, because removeAt throws IndexOutOfBoundsException
     * otherwise.
     */
    fun removeRegister(position: Int) {
        services.removeAt(position)
        calculateCost()
    }

    fun taskSettleSuccess(serviceCost: ServiceCost) {
        navigator.setData("/task/task_settle_complete", serviceCost)
    }

    /**
     * Nothing is sent until the returned Single is subscribed. The body is built at the moment of
     * this call, so later changes to services do not affect it.
     */
    fun taskSettle(): Single<ServiceCost> {
        return TaskRepository.get()
                .taskSettle(getReportString())
                .compose(RxSchedulersHelper.ioToMain())
    }

    private fun getSnList(): ArrayList<String> {
        val snList = ArrayList<String>()
        services.forEach {
            if (it.sn != null) {
                snList.add(it.sn!!)
            }
        }
        return snList
    }

    /**
     * Builds {"taskId", "costRecord": [{"deviceSN", "serviceItems": [type names],
     * "deductionTicket"?}], "cost"}. JSONObject.put with a null value removes the key, so a null
     * taskId, sn or inputCost leaves that field out.
     */
    private fun getReportString(): String {
        var root = JSONObject()
        try {
            root.put("taskId", mTaskId)
            var serviceCostArray = JSONArray()
            services.forEach {
                var serviceCostObj = JSONObject()
                serviceCostObj.put("deviceSN", it.sn)
                var serviceItemArray = JSONArray()
                // The flag becomes true at the first type with a non-empty tickets list and then
                // stays true. For example, types A with no tickets and B with one ticket still add
                // deductionTicket for that device.
                var isDeduction = false
                val types = it.types
                if (types != null) {
                    for (type in types) {
                        val tickets = type.tickets
                        if (!isDeduction) {
                            isDeduction = (tickets != null && !tickets.isEmpty())
                        }
                        serviceItemArray.put(type.name)
                    }
                }
                serviceCostObj.put("serviceItems", serviceItemArray)
                if (isDeduction) {
                    serviceCostObj.put("deductionTicket", "washTicket")
                }
                serviceCostArray.put(serviceCostObj)
            }

            root.put("costRecord", serviceCostArray)
            root.put("cost", inputCost.get())
        } catch (e: JSONException) {
            e.message
        }

        return root.toString()
    }

    /**
     * Orders whose productTypeId matches none of the listed ProductType ids are dropped. Group
     * order follows ArrayMap iteration, which is not necessarily the order the orders arrived in.
     */
    private fun sectionOrders(orderList: ArrayList<OrderData>?) {
        orderList?.let {
            var map = ArrayMap<ProductType, ArrayList<OrderData>>()
            it.forEach {
                val productTypeId = it.productTypeId
                when {
                    productTypeId == ProductType.OXYGEN_WALL_NEW_AIR.id -> ensureList(map, ProductType.OXYGEN_WALL_NEW_AIR, it)

                    productTypeId == ProductType.OXYGEN_HOUSE_NEW_AIR.id -> ensureList(map, ProductType.OXYGEN_HOUSE_NEW_AIR, it)

                    productTypeId == ProductType.FILTER.id -> ensureList(map, ProductType.FILTER, it)

                    productTypeId == ProductType.DETECTOR.id -> ensureList(map, ProductType.DETECTOR, it)

                    productTypeId == ProductType.CONSUMABLES.id -> ensureList(map, ProductType.CONSUMABLES, it)

                    productTypeId == ProductType.PIP_SYSTEM.id -> ensureList(map, ProductType.PIP_SYSTEM, it)

                    productTypeId == ProductType.ACCESSORIES.id -> ensureList(map, ProductType.ACCESSORIES, it)

                    productTypeId == ProductType.MATERIAL.id -> ensureList(map, ProductType.MATERIAL, it)
                    else -> {
                    }
                }

            }
            // Clearing happens only for a non-null list, so a new call replaces the earlier groups
            // instead of adding to them.
            mOrders.clear()
            val list = ArrayList<PrePayProduct>()
            map.forEach {
                // Each group becomes one PrePayProduct, labelled with the product type's type
                // value.
                list.add(PrePayProduct(it.key.type, it.value))
            }
            mOrders.addAll(list)
        }
    }

    /**
     * Gets the list for the key, creating and storing an empty one the first time that key
     * appears.
     */
    private fun ensureList(arrayMap: ArrayMap<ProductType, ArrayList<OrderData>>, key: ProductType, data: OrderData) {
        var list: ArrayList<OrderData>? = arrayMap[key]
        if (list == null) {
            list = ArrayList()
            arrayMap[key] = list
        }
        list.add(data)
    }

}
