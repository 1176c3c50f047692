/*
 * Describes a product under maintenance and makes it Parcelable so it can be passed between
 * Android components; writeToParcel and the Parcel constructor must handle the seven strings in
 * one shared order.
 */
package com.garretro.base.bean.task

import android.os.Parcel
import android.os.Parcelable

data class MaintenanceProduct(
        var productId: String,
        var productTypeModel: String,
        var productTypeName: String,
        var sn: String = "",
        var nickname: String = "",
        var roomname: String = "",
        var traceableCode: String = "") : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing either order alone
     * would swap values between fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(productTypeModel)
        parcel.writeString(productTypeName)
        parcel.writeString(sn)
        parcel.writeString(nickname)
        parcel.writeString(roomname)
        parcel.writeString(traceableCode)
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static field it uses to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MaintenanceProduct> {
        override fun createFromParcel(parcel: Parcel): MaintenanceProduct {
            return MaintenanceProduct(parcel)
        }

        override fun newArray(size: Int): Array<MaintenanceProduct?> {
            return arrayOfNulls(size)
        }
    }

}
