/*
 * Holds the settled service cost as text and lets it travel in a Parcel as a single string, which
 * the CREATOR companion reads back.
 */
package com.garretro.base.bean.product

import android.os.Parcel
import android.os.Parcelable
import com.garretro.base.bean.RespResult

/**
 * The settled cost as text. The inherited statusCode, msg and data are not parcelled.
 */
data class ServiceCost(val cost: String = "") : RespResult<Any>(), Parcelable {
    /**
     * Reads back the one string writeToParcel writes. The response fields stay as a fresh instance
     * has them.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cost)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceCost> {
        override fun createFromParcel(parcel: Parcel): ServiceCost {
            return ServiceCost(parcel)
        }

        override fun newArray(size: Int): Array<ServiceCost?> {
            return arrayOfNulls(size)
        }
    }
}
