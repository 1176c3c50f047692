package com.garretro.base.bean.task

import android.os.Parcel
import android.os.Parcelable

/**
 * A product line of a task or order, shown as model text and count.
 */
data class Product(
    val productModelStr: String = "",
    val productCount: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productModelStr)
        parcel.writeInt(productCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it; callers also pass the companion itself as the creator.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
