package com.garretro.base.bean.photo

import android.os.Parcel
import android.os.Parcelable

/**
 * A picture of a work record: local is a path on the device not yet uploaded, url the object name
 * on the file server. Either may be null.
 */
data class Photo(val local: String? = null, val url: String? = null) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: local, then url.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(local)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(parcel)
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }
}
