package com.garretro.base.alipush

import android.os.Parcel
import android.os.Parcelable

/**
 * A received push message. Messages without "data" come with a null taskId and taskType; they are
 * kept as empty text so readers always get a String.
 */
class Push(taskId: String?, taskType: String?, val msgType: String?, val msg: String?) : Parcelable {
    val taskId: String = taskId ?: ""
    val taskType: String = taskType ?: ""

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(taskType)
        parcel.writeString(msgType)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Push> {
        override fun createFromParcel(parcel: Parcel): Push {
            return Push(parcel)
        }

        override fun newArray(size: Int): Array<Push?> {
            return arrayOfNulls(size)
        }
    }
}
