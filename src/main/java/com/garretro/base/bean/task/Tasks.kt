/*
 * Holds the task counts and the task, completed and unlocked lists as one result, and makes it
 * Parcelable so Android can pass it between components. It can be built from a Login by copying
 * fields, or rebuilt from a Parcel, where the constructor must read values in the same order that
 * writeToParcel writes them.
 */
package com.garretro.base.bean.task

import android.os.Parcel
import android.os.Parcelable
import com.garretro.base.bean.RespResult
import com.garretro.base.bean.account.Login

data class Tasks(val pendingCount: Int, //待完成任务数
                 val todayCompleteCount: Int,  //今日已完成任务数
                 val todayActivateCount: Int,   //今日已解锁任务数
                 val freshTaskCount: Int,      // 新手任务个数
                 val taskList: List<Task>, //任务列表
                 val todayCompleteTask: List<TaskComplete>, //今日完成任务列表
                 val todayActiveList: List<TaskActive>) //今日解锁任务列表
    : RespResult<Any>(), Parcelable {
    /**
     * Reads four ints and then three typed lists, so a change in the order here against
     * writeToParcel shifts every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.createTypedArrayList(Task),
            parcel.createTypedArrayList(TaskComplete),
            parcel.createTypedArrayList(TaskActive)) {
    }

    constructor(login: Login) : this(
            login.pendingCount,
            login.todayCompleteCount,
            login.todayActivateCount,
            login.freshTaskCount,
            login.taskList,
            login.todayCompleteTask,
            login.todayActiveList
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pendingCount)
        parcel.writeInt(todayCompleteCount)
        parcel.writeInt(todayActivateCount)
        parcel.writeInt(freshTaskCount)
        // Each list is written in its element type's own parcel format, which createTypedArrayList
        // reads back with that type's creator.
        parcel.writeTypedList(taskList)
        parcel.writeTypedList(todayCompleteTask)
        parcel.writeTypedList(todayActiveList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR when it rebuilds a Tasks from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Tasks> {
        override fun createFromParcel(parcel: Parcel): Tasks {
            return Tasks(parcel)
        }

        override fun newArray(size: Int): Array<Tasks?> {
            return arrayOfNulls(size)
        }
    }
}
