/*
 * Holds the post-login summary, made up of four counts and three task lists, and makes it
 * Parcelable. writeToParcel writes the four ints and then the three typed lists. The Parcel
 * constructor reads them back in that same order, so both must change together.
 */
package com.garretro.base.bean.account

import android.os.Parcel
import android.os.Parcelable
import com.garretro.base.bean.RespResult
import com.garretro.base.bean.task.Task
import com.garretro.base.bean.task.TaskActive
import com.garretro.base.bean.task.TaskComplete
import com.garretro.base.bean.task.Tasks

/**
 * description：登录成功实体类
 */
data class Login(val pendingCount: Int,   //待派发
                 val todayCompleteCount: Int,    //完成
                 val todayActivateCount: Int,   //待激活
                 val freshTaskCount: Int,   //鲜沓任务
                 val taskList: MutableList<Task>,   //待派发任务列表
                 val todayCompleteTask: MutableList<TaskComplete>,    //今日完成任务列表
                 val todayActiveList: MutableList<TaskActive>   //今日激活列表
                  ) : RespResult<Any>(), Parcelable {
    /**
     * The !! on each list throws a NullPointerException if a list comes back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.createTypedArrayList(Task.CREATOR)!!,
            parcel.createTypedArrayList(TaskComplete.CREATOR)!!,
            parcel.createTypedArrayList(TaskActive.CREATOR)!!)

    fun toTasks(): Tasks {
        return Tasks(this)
    }

    /**
     * Only Login's own fields are written, so an unparcelled copy keeps RespResult's defaults for
     * statusCode, msg and data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pendingCount)
        parcel.writeInt(todayCompleteCount)
        parcel.writeInt(todayActivateCount)
        parcel.writeInt(freshTaskCount)
        parcel.writeTypedList(taskList)
        parcel.writeTypedList(todayCompleteTask)
        parcel.writeTypedList(todayActiveList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is what Android's Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<Login> {
        override fun createFromParcel(parcel: Parcel): Login {
            return Login(parcel)
        }

        override fun newArray(size: Int): Array<Login?> {
            return arrayOfNulls(size)
        }
    }
}
