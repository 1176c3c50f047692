/*
 * Carries a completed task's details between Android components by writing it to a Parcel and
 * rebuilding it from one. A Parcel is read back in the order it was written, so the Parcel
 * constructor must read each field in the same order and with the same type that writeToParcel
 * writes it. The companion CREATOR is how Android rebuilds instances, both singly and as arrays.
 */
package com.garretro.base.bean.task

import android.os.Parcel
import android.os.Parcelable

data class TaskComplete(
    val taskId: String="",
    val taskCode: String="",
    val taskCompleteTime: String="",
    val taskType: String="",
    val consumerName: String="",
    val serviceProvince: String="",
    val serviceCity: String="",
    val serviceCounty: String="",
    val serviceAddress: String="",
    val maintenanceProduct: List<Product>,
    val orderData: List<Product>,
    val taskCreateTime: Long,
    val planServiceTimeStart: String="",
    val planServiceTimeEnd: String="",
    val consumerTelephone:String="",
    val memoInformation:String="",
) :Parcelable{
    companion object CREATOR : Parcelable.Creator<TaskComplete> {
        override fun createFromParcel(parcel: Parcel): TaskComplete {
            return TaskComplete(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<TaskComplete?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Each !! throws if a string or list reads back as null. Both lists are rebuilt through
     * Product's creator.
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
        parcel.createTypedArrayList(Product)!!,
        parcel.createTypedArrayList(Product)!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(taskCode)
        parcel.writeString(taskCompleteTime)
        parcel.writeString(taskType)
        parcel.writeString(consumerName)
        parcel.writeString(serviceProvince)
        parcel.writeString(serviceCity)
        parcel.writeString(serviceCounty)
        parcel.writeString(serviceAddress)
        // Each list is written with writeTypedList, the format that createTypedArrayList in the
        // constructor reads.
        parcel.writeTypedList(maintenanceProduct)
        parcel.writeTypedList(orderData)
        parcel.writeLong(taskCreateTime)
        parcel.writeString(planServiceTimeStart)
        parcel.writeString(planServiceTimeEnd)
        parcel.writeString(consumerTelephone)
        parcel.writeString(memoInformation)
    }

    /**
     * Zero marks the contents as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
