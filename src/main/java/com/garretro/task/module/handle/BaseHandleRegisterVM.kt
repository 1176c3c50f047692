/*
 * Holds the shared state and flow for a task register form: the task id and type set by initData,
 * an OSS upload service, and the network calls that load the last register and submit a new one.
 * On confirm, onPositive has the subclass gather its file URLs, then runs either the caller's
 * upload step or the completion step directly. Subclasses supply the form-specific parts: whether
 * photos need uploading, the upload itself, and the request body that handleRegister posts.
 * initData must run first, since the OSS service and getLastRegisterInfo depend on it.
 */
package com.garretro.task.module.handle

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.RespResult
import com.garretro.base.bean.task.RecommendProduct
import com.garretro.base.bean.task.Register
import com.garretro.base.bean.task.WindOutLet
import com.garretro.base.data.ParamsManager
import com.garretro.base.data.common.CommonRepository
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.base.oss.OssService
import com.garretro.task.R
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig
import io.reactivex.Single
import okhttp3.RequestBody

/**
 * Base view model for handling a task's register form: photo upload and submit.
 */
abstract class BaseHandleRegisterVM(application: Application) : BaseViewModel(application) {
    /**
     * Set only by initData; getLastRegisterInfo asserts it non-null, so calling that before
     * initData throws.
     */
    var mTaskId: String? = null
    var mTaskType: String? = null
    /**
     * Null until initData runs; getOssSucceed uses a safe call, so a token passed in before then
     * is ignored.
     */
    var mOssService: OssService? = null

    fun initData(taskId: String, taskType: String) {
        mTaskId = taskId
        mTaskType = taskType
        initOss()
    }

    private fun initOss() {
        mOssService = OssService(context)
    }

    /**
     * initAllFileUrls runs first so that needUploadPhoto decides from the URLs just gathered; the
     * caller's callbacks define what uploading and completing actually do.
     */
    fun onPositive(upload: () -> Unit, complete: () -> Unit) {
        initAllFileUrls()
        if (needUploadPhoto()) {
            upload()
        } else {
            complete()
        }
    }

    abstract fun needUploadPhoto(): Boolean
    abstract fun initAllFileUrls()
    abstract fun uploadFile()

    abstract fun getUploadSize(): Int

    /**
     * Composed with ioToMain, as are the other repository calls here, so the request runs off the
     * main thread and its result is delivered on it for the UI.
     */
    fun getOssToken(): Single<String> {
        return CommonRepository.get().getOssToken().compose(RxSchedulersHelper.ioToMain())
    }

    fun getLastRegisterInfo(): Single<Register> {
        val taskId = mTaskId
        return TaskRepository.get().getLastRegister(taskId!!)
                .compose(RxSchedulersHelper.ioToMain())
    }

    /**
     * Hands the token obtained from getOssToken to the service created in initData.
     */
    fun getOssSucceed(token: String) {
        mOssService?.initOss(token)
    }

    /**
     * Opens the image picker with multi-select up to 9 images, the camera enabled, no cropping and
     * earlier selections not restored; the result returns to obj under request code 1.
     */
    fun toIsListActivity(obj: Any) {
        val isListConfig: ISListConfig = ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(false)
                .btnTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                .statusBarColor(Color.parseColor("#3F51B5"))
                .title(context.getString(R.string.select_phone))
                .titleColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                .titleBgColor(Color.parseColor("#3F51B5"))
                .needCrop(false)
                .needCamera(true)
                .maxNum(9)
                .build()
        ISNav.getInstance().toListActivity(obj, isListConfig, 1)
    }

    abstract fun onLastRegister(register: Register)

    abstract fun getHandleBody(): RequestBody

    /**
     * The body is built by the subclass when this method is called, not when the Single is
     * subscribed, so the form values must already be set.
     */
    fun handleRegister(): Single<RespResult<Any>> {
        val body = getHandleBody()
        return TaskRepository.get().handleRegister(body)
                .compose(RxSchedulersHelper.ioToMain())
    }

    fun handleRegisterSuccess() {
        navigator.call()
    }

    fun selectPanoramic() {
        navigator.setPath("/task/panoramic_select")
    }

    abstract fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    companion object {
        // Forwards every argument, in the same order, to ParamsManager.completeTaskBody; callers
        // name only the fields their form uses, and the rest default to empty strings or empty
        // lists, except signUrl, which defaults to null.
        fun requestBody(taskType: String,
                        taskId: String,
                        details: String? = "",
                        photos: List<String> = emptyList(),
                        installs: List<String> = emptyList(),
                        canInstall: String? = "",
                        installType: String? = "",
                        glassType: String? = "",
                        glassWidth: String? = "",
                        glassHeight: String? = "",
                        holeR: String? = "",
                        holeX: String? = "",
                        holeY: String? = "",
                        community: String? = "",
                        hoseType: String? = "",
                        hoseArea: String? = "",
                        adultNum: String? = "",
                        childNum: String? = "",
                        products: List<RecommendProduct> = emptyList(),
                        pipe: String? = "",
                        windOut: String? = "",
                        windBox: String? = "",
                        signUrl: String? = null,
                        noise: String? = "",
                        onlineControl: String? = "",
                        windOutlets: List<WindOutLet> = emptyList()
        ): RequestBody {
            return ParamsManager.completeTaskBody(
                    taskType,
                    taskId,
                    details,
                    photos,
                    installs,
                    canInstall,
                    installType,
                    glassType,
                    glassWidth,
                    glassHeight,
                    holeR,
                    holeX,
                    holeY,
                    community,
                    hoseType,
                    hoseArea,
                    adultNum,
                    childNum,
                    products,
                    pipe,
                    windOut,
                    windBox,
                    signUrl,
                    noise,
                    onlineControl,
                    windOutlets
            )
        }
    }
}
