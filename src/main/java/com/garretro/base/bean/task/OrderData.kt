package com.garretro.base.bean.task

import android.os.Parcel
import android.os.Parcelable

/**
 * A product line of a task's order. boolActive tells whether the product must be activated.
 * active is set by the client to the activation record matched to this row and is not parcelled.
 */
data class OrderData(
    val productModel: String = "",
    val productModelStr: String = "",
    val productTypeId: String = "",
    val productCount: Int = 0,
    val boolActive: Boolean = false
) : Parcelable {
    var active: Active? = null

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productModel)
        parcel.writeString(productModelStr)
        parcel.writeString(productTypeId)
        parcel.writeInt(productCount)
        parcel.writeByte(if (boolActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderData> {
        override fun createFromParcel(parcel: Parcel): OrderData {
            return OrderData(parcel)
        }

        override fun newArray(size: Int): Array<OrderData?> {
            return arrayOfNulls(size)
        }
    }
}
