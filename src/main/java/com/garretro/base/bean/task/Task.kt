/*
 * Describes a pending task of the task list and carries it between screens in a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, or every later field is
 * read into the wrong slot. The two product lists go through writeTypedList and come back through
 * Product.CREATOR. toTaskDetail maps the list fields onto a TaskDetail, so the detail page has
 * data before its own load.
 */
package com.garretro.base.bean.task

import android.os.Parcel
import android.os.Parcelable

/**
 * A pending task of the task list. The plan times are epoch milliseconds held as text and may be
 * null; taskCreateTime is epoch milliseconds.
 */
data class Task(
    val taskId: String = "",
    val taskCode: String = "",
    val taskType: String = "",
    val serviceAddress: String = "",
    val consumerName: String = "",
    val planServiceTimeStart: String? = null,
    val planServiceTimeEnd: String? = null,
    val taskCreateTime: Long? = null,
    val maintenanceProduct: List<Product>? = null,
    val orderData: List<Product>? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.createTypedArrayList(Product.CREATOR),
        parcel.createTypedArrayList(Product.CREATOR))

    /**
     * What the detail page shows until the full detail is loaded.
     */
    fun toTaskDetail(): TaskDetail {
        // A null taskCreateTime becomes 0 and consumerName fills contactName. TaskDetail fields
        // not named here keep their defaults.
        return TaskDetail(
            taskId = taskId,
            taskCode = taskCode,
            taskType = taskType,
            taskCreateTime = taskCreateTime ?: 0,
            serviceAddress = serviceAddress,
            contactName = consumerName,
            planServiceTime = planServiceTimeStart,
            planServiceTimeEnd = planServiceTimeEnd)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(taskCode)
        parcel.writeString(taskType)
        parcel.writeString(serviceAddress)
        parcel.writeString(consumerName)
        parcel.writeString(planServiceTimeStart)
        parcel.writeString(planServiceTimeEnd)
        // writeValue records the value's type along with it, so a null creation time round-trips.
        // The constructor's cast to Long? then gets back either null or the same Long.
        parcel.writeValue(taskCreateTime)
        parcel.writeTypedList(maintenanceProduct)
        parcel.writeTypedList(orderData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
            return Task(parcel)
        }

        override fun newArray(size: Int): Array<Task?> {
            return arrayOfNulls(size)
        }
    }
}
