/*
 * Holds the state and server calls shared by the task-filling screens: the task id and type, an
 * OSS upload service, and RxJava Singles for the OSS token, the previous registration and task
 * completion, each moved to the io thread and delivered on the main thread. Subclasses supply the
 * per-screen parts: building file URLs, deciding whether photos need uploading, uploading,
 * counting uploads, building the completion body and handling activity results. initData must run
 * first, because it sets mTaskId and creates the OSS service. Submission goes through onPositive,
 * and navigation is requested by setting navigator.path.
 */
package com.garretro.task.module.write

import android.annotation.SuppressLint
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
 * 填写任务类容 Vm
 */
@SuppressLint("StaticFieldLeak")
abstract class BaseWriteTaskVM(application: Application) : BaseViewModel(application) {

    /**
     * Null until initData runs; getLastRegisterInfo dereferences it with !!, so it must be set
     * before that call.
     */
    var mTaskId: String? = null
    var mTaskType: String? = null
    /**
     * Stays null until initData; getOssSucceed uses a safe call, so a token that arrives before
     * initialization is dropped without effect.
     */
    var mOssService: OssService? = null

    fun initData(taskId: String, taskType: String) {
        mTaskId = taskId
        mTaskType = taskType

        // Runs after the ids are stored, so a single initData call leaves the view model ready for
        // both the token and the register requests.
        initOss()
    }

    /** 构建Oss  */
    private fun initOss() {
        mOssService = OssService(context)
    }

    /**
     * 提交
     */
    fun onPositive(upload: () -> Unit, complete: () -> Unit) {
        // Runs first on every submit, so needUploadPhoto is evaluated only after the subclass has
        // rebuilt its file URLs.
        initAllFileUrls()

        // Exactly one of the two callbacks runs; the caller decides what uploading and completing
        // mean, for example showing a progress dialog before upload.
        if (needUploadPhoto()) {
            upload()
        } else {
            complete()
        }
    }

    /** 从构建的每个项目中请求正文  */
    abstract fun initAllFileUrls()

    /** 获得oss Token  */
    fun getOssToken(): Single<String> {
        // Only fetches the token; the caller must pass the result to getOssSucceed before any
        // upload can use the service.
        return CommonRepository.get().getOssToken()
                .compose(RxSchedulersHelper.ioToMain())
    }

    /** 是否需要上传照片  */
    abstract fun needUploadPhoto(): Boolean

    /**
     * 上传文件
     */
    abstract fun uploadFile()

    /**
     * 需上传的图片数量
     */
    abstract fun getUploadSize(): Int

    /** 完成任务 */
    fun completeTask(): Single<RespResult<Any>> {
        // The body is built fresh from the subclass state at the moment of the call, so it
        // reflects whatever the user has filled in by then.
        return TaskRepository.get()
                .completeTask(getCompleteBody())
                .compose(RxSchedulersHelper.ioToMain())
    }

    /** 获取Oss配置  */
    fun getOssSucceed(token: String) {
        // Configures the service created in initOss with the fetched token.
        mOssService?.initOss(token)
    }

    /** 提交复合请求体  */
    abstract fun getCompleteBody(): RequestBody

    /** 注册信息  */
    abstract fun onLastRegister(register: Register)

    /** 获取上次注册信息  */
    fun getLastRegisterInfo(): Single<Register> {
        // Precondition: initData has run, otherwise the !! on mTaskId throws.
        return TaskRepository.get().getLastRegister(mTaskId!!)
                .compose(RxSchedulersHelper.ioToMain())
    }

    /**
     * 处理 Activity Result
     */
    abstract fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * 完成任务成功
     */
    fun completeTaskSuccess() {
        // Requests a jump back to the home route once completion has succeeded.
        navigator.path = "/main/home"
    }

    /** 跳转到选择全景拍照  */
    fun selectPanoramic() {
        navigator.path = "/task/panoramic_select"
    }

    /**
     * 跳转到图片选择
     */
    fun toIsListActivity(obj: Any) {
        // 自由配置选项
        val config = ISListConfig.Builder()
                // 是否多选, 默认true
                .multiSelect(true)
                // 是否记住上次选中记录, 仅当multiSelect为true的时候配置，默认为true
                .rememberSelected(false)
                // 按钮文字颜色
                .btnTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                // 状态栏颜色
                .statusBarColor(Color.parseColor("#3F51B5"))
                // 标题
                .title(context.getString(R.string.select_phone))
                // 标题文字颜色
                .titleColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                // TitleBar背景色
                .titleBgColor(Color.parseColor("#3F51B5"))
                // 是否裁剪
                .needCrop(false)
                // 第一张图片是否显示相机，默认true
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(9)
                .build()

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(obj, config, 1)
    }

    /**
     * requestBody passes its 26 values positionally to ParamsManager.completeTaskBody, so their
     * order must match that method's parameters; every optional text field defaults to an empty
     * string except signUrl, which defaults to null. For example, calling it with only taskType
     * and taskId sends empty strings and empty lists for everything else.
     */
    companion object {

        /** 提交请求体  */
        fun requestBody(
                taskType: String,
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
            return ParamsManager.completeTaskBody(taskType, taskId, details, photos,
                    installs, canInstall, installType, glassType, glassWidth, glassHeight, holeR, holeX, holeY,
                    community, hoseType, hoseArea, adultNum, childNum, products, pipe, windOut,
                    windBox, signUrl, noise, onlineControl, windOutlets)
        }
    }
}
