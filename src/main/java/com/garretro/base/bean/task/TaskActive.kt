/*
 * Holds one task activation record (customer, service address, two product lists, schedule, memo,
 * result and SN) and lets Android pass it between components through a Parcel. writeToParcel
 * writes the fields in declaration order, and the Parcel constructor reads them back in that same
 * order, so the two must be changed together. CREATOR rebuilds instances by calling that
 * constructor.
 */
package com.garretro.base.bean.task

import android.os.Parcel
import android.os.Parcelable

data class TaskActive(
    // 激活id
    val taskId:String ="",
    val taskCode:String="",
    val taskActiveTime:String ="",
    val taskType:String ="",
    // name
    val consumerName:String="",
    //省
    val serviceProvince:String="",
    //市
    val serviceCity:String="",
    //区
    val serviceCounty:String="",
    val serviceAddress:String="",
    // 产品
    val maintenanceProduct:MutableList<Product>,
    //产品
    val orderData:MutableList<Product>,
    //订单创建时间
    val taskCreateTime:Long=0,
    //服务时间起始
    val planServiceTimeStart:String="",
    //服务时间结束
    val planServiceTimeEnd:String ="",
    val consumerTelephone:String ="",
    val memoInformation:String ="",
    //安装结果
    val activeResult:String ="",
    //SN
    val SN:String =""
):Parcelable{

    /**
     * Values are read by position only. Each string is asserted non-null with !!, so a parcel
     * holding a null string throws here. Both product lists are rebuilt through Product.CREATOR.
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
        parcel.createTypedArrayList(Product.CREATOR)!!,
        parcel.createTypedArrayList(Product.CREATOR)!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!! ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(taskCode)
        parcel.writeString(taskActiveTime)
        parcel.writeString(taskType)
        parcel.writeString(consumerName)
        parcel.writeString(serviceProvince)
        parcel.writeString(serviceCity)
        parcel.writeString(serviceCounty)
        parcel.writeString(serviceAddress)
        // These pair with createTypedArrayList on read, so maintenanceProduct must stay before
        // orderData.
        parcel.writeTypedList(maintenanceProduct)
        parcel.writeTypedList(orderData)
        // taskCreateTime is the only Long, sitting between the lists and the plan times exactly as
        // readLong expects.
        parcel.writeLong(taskCreateTime)
        parcel.writeString(planServiceTimeStart)
        parcel.writeString(planServiceTimeEnd)
        parcel.writeString(consumerTelephone)
        parcel.writeString(memoInformation)
        parcel.writeString(activeResult)
        parcel.writeString(SN)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<TaskActive> {
        override fun createFromParcel(parcel: Parcel): TaskActive {
            return TaskActive(parcel)
        }

        /**
         * The array starts with every slot null, ready for the caller to fill.
         */
        override fun newArray(size: Int): Array<TaskActive?> {
            return arrayOfNulls(size)
        }
    }

}
