/*
 * Holds one recommended product entry for a task and passes it between Android components as a
 * Parcelable. The secondary constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR rebuilds instances from that stream.
 */
package com.garretro.base.bean.task

import android.os.Parcel
import android.os.Parcelable

data class RecommendProduct(
    var productId: String = "",
    var productModel: String = "",
    var productTypeName: String = "",
    var productTypeId: String = "",
    var classification: String = "",
    var productModelStr: String = "",
    var productCount: Int = 1,
    var perCost: String = "0.00",
    // Defaults to the unit cost when not given
    var relCost: String = perCost
) : Parcelable {
    /**
     * Reads the nine values back in write order. Any null string read makes the !! throw a
     * NullPointerException, so the reading and writing sides must stay in step.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(productModel)
        parcel.writeString(productTypeName)
        parcel.writeString(productTypeId)
        parcel.writeString(classification)
        parcel.writeString(productModelStr)
        // The count is written as an int between strings, so its position must match the readInt
        // call in the constructor.
        parcel.writeInt(productCount)
        parcel.writeString(perCost)
        parcel.writeString(relCost)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendProduct> {
        override fun createFromParcel(parcel: Parcel): RecommendProduct {
            return RecommendProduct(parcel)
        }

        override fun newArray(size: Int): Array<RecommendProduct?> {
            return arrayOfNulls(size)
        }
    }
}
