/*
 * Sends a remote-completion request for one task and signals navigation back to the home page.
 * taskId and dealDetails must both be non-empty before remoteComplete is called, or it returns
 * null instead of a request.
 */
package com.garretro.task.module.details.remote

import android.app.Application
import android.text.TextUtils

import com.garretro.base.bean.RespResult
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.task.base.BaseContentVM

import io.reactivex.Single

// 操作提交/远程完成
class RemoteCompleteVM(application: Application) : BaseContentVM(application) {

    /**
     * Must be assigned before remoteComplete; a null or empty value blocks the request.
     */
    var taskId: String? = null

    // 网络请求-远程完成
    fun remoteComplete(): Single<RespResult<Any>>? = if (!TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(dealDetails)) TaskRepository.get().
            remoteCompleteTask(taskId!!, dealDetails!!).compose(RxSchedulersHelper.ioToMain()) else null


    // Navigate to Home
    fun toHome() {
        // Assigning the path is the only step here; moving to the page is left to whoever observes
        // navigator.
        navigator.path = "/main/home"
    }
}
