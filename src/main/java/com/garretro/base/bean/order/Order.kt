package com.garretro.base.bean.order

import android.os.Parcel
import android.os.Parcelable
import com.garretro.base.bean.RespResult
import com.garretro.base.bean.task.Product

/**
 * 创建订单成功后返回的订单
 *
 * planText is not sent by the server: the client sets it to the plan time it showed, and it is
 * parcelled with the rest for the success page.
 */
data class Order(
    val orderCode: String = "",
    val orderCost: String = "",
    val connectName: String = "",
    val connectPhone: String = "",
    val deliveryProvince: String = "",
    val deliveryCity: String = "",
    val deliveryCounty: String = "",
    val deliveryAddress: String = "",
    val deliveryMethod: String = "",
    val orderRemark: String = "",
    val taskId: String = "",
    val taskStatus: String = "",
    val orderData: List<Product>? = null
) : RespResult<Any>(), Parcelable {

    @Transient
    private var plan: String = ""

    val planText: String
        get() = plan

    fun setPlanText(text: String) {
        plan = text
    }

    /**
     * Reads in the order writeToParcel writes; plan is read last, in the body, after the
     * constructor arguments. The inherited statusCode, msg and data are not parcelled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(Product.CREATOR)) {
        plan = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderCode)
        parcel.writeString(orderCost)
        parcel.writeString(connectName)
        parcel.writeString(connectPhone)
        parcel.writeString(deliveryProvince)
        parcel.writeString(deliveryCity)
        parcel.writeString(deliveryCounty)
        parcel.writeString(deliveryAddress)
        parcel.writeString(deliveryMethod)
        parcel.writeString(orderRemark)
        parcel.writeString(taskId)
        parcel.writeString(taskStatus)
        parcel.writeTypedList(orderData)
        parcel.writeString(plan)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
