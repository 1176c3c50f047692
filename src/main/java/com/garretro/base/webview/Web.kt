/*
 * Carries an optional title and a required URL between Android components as a Parcelable.
 */
package com.garretro.base.webview

import android.os.Parcel
import android.os.Parcelable

data class Web(val title: String?, val url: String) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a null URL throws here.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()!!) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static creator.
     */
    companion object CREATOR : Parcelable.Creator<Web> {
        override fun createFromParcel(parcel: Parcel): Web {
            return Web(parcel)
        }

        override fun newArray(size: Int): Array<Web?> {
            return arrayOfNulls(size)
        }
    }
}
