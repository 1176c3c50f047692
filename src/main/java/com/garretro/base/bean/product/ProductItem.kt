/*
 * Parcels a product type with its products. The two ids go in as strings, then the list goes
 * through writeTypedList, so each Product is written by its own writeToParcel and read back with
 * Product.CREATOR.
 */
package com.garretro.base.bean.product

import android.os.Parcel
import android.os.Parcelable

/**
 * One product type with its products. productList is an ArrayList, since callers cast it to one.
 */
data class ProductItem(
    val productTypeId: String = "",
    val productTypeName: String = "",
    var productList: List<Product> = ArrayList()
) : Parcelable {
    /**
     * createTypedArrayList returns an ArrayList, so a rebuilt copy keeps the list type that
     * callers cast to.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(Product.CREATOR)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productTypeId)
        parcel.writeString(productTypeName)
        parcel.writeTypedList(productList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductItem> {
        override fun createFromParcel(parcel: Parcel): ProductItem {
            return ProductItem(parcel)
        }

        override fun newArray(size: Int): Array<ProductItem?> {
            return arrayOfNulls(size)
        }
    }
}
