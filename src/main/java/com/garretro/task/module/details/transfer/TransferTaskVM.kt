/*
 * Builds a task transfer request from taskId and dealDetails. On request, it points the navigator
 * at the home route.
 */
package com.garretro.task.module.details.transfer

import android.app.Application
import android.text.TextUtils

import com.garretro.base.bean.RespResult
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.task.base.BaseContentVM

import io.reactivex.Single

class TransferTaskVM(application: Application) : BaseContentVM(application) {
    var taskId: String? = null
    fun transferTask(): Single<RespResult<Any>>? {
        // Both values must be non-empty, or null is returned and no request is built; for example,
        // a taskId of "" gives null.
        return if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(dealDetails)) {
            TaskRepository.get().transferTask(taskId!!, dealDetails!!).compose(RxSchedulersHelper.ioToMain())
        } else null
    }

    fun toHome() {
        navigator.path = "/main/home"
    }
}
