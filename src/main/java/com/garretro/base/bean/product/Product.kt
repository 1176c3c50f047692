/*
 * Carries a pickable product between screens in a Parcel. It writes its five text fields in a
 * fixed order and reads them back through the CREATOR companion, which Android looks up by that
 * name when it rebuilds the object.
 */
package com.garretro.base.bean.product

import android.os.Parcel
import android.os.Parcelable

/**
 * A product that can be picked. perCost is the unit price as text, e.g. "12.50".
 */
data class Product(
    val productId: String = "",
    val productModel: String = "",
    val productModelStr: String = "",
    val classification: String = "",
    val perCost: String = "0.00"
) : Parcelable {
    /**
     * Reads the five strings in the order writeToParcel writes them. The !! holds because each
     * field is a non-null String, so writeString never wrote null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(productModel)
        parcel.writeString(productModelStr)
        parcel.writeString(classification)
        parcel.writeString(perCost)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
