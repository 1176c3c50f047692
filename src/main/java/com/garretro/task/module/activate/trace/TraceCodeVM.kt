/*
 * Holds the state of the trace-code step: the activation request, hardness and product model set
 * by initData, and the traceCode field bound to the fragment layout. activeProduct builds a body
 * from hardness and calls the task repository with the request, trace code and model, switching
 * threads with ioToMain. The caller does the subscribing. toEnterPhoto and cancelDialog only
 * change the inherited navigation value that TraceCodeActivity observes.
 */
package com.garretro.task.module.activate.trace

import android.app.Application
import android.databinding.ObservableField
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.RespResult
import com.garretro.base.data.ParamsManager
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import io.reactivex.Single

class TraceCodeVM
public constructor(application: Application
)
    : BaseViewModel(application) {
    //追踪码
    val traceCode = ObservableField<String>()
    //激活请求
    private var mRequest: String? = null
    //硬度
    private var hardness: String? = null
    //产品型号
    private var productModel: String? = null

    /**
     * 初始化数据
     */
    fun initData(
        request: String?,
        hardness: String?,
        productModel: String?
    ) {
        this.mRequest = request
        this.hardness = hardness
        this.productModel = productModel
    }

    /**
     * 激活产品
     */
    fun activeProduct(): Single<RespResult<Any>> {
        // A missing hardness is passed as null. Text that is not an integer, such as "3.5", makes
        // toInt throw NumberFormatException.
        val requestBody = ParamsManager.activeDeviceBody(emptyList(), hardness?.toInt())
        // mRequest must have been set by initData or the !! throws. An unset trace code or model
        // is sent as an empty string.
        return TaskRepository.get()
            .activeDevice(
                mRequest!!,
                traceCode.get()?:"",
                this.productModel?:"",
                requestBody
            )
            .compose(RxSchedulersHelper.ioToMain())
    }

    // The route carries no extras here. TraceCodeActivity adds the serial number to any postcard
    // it forwards.
    fun toEnterPhoto() {
        //直接进入拍照界面
        navigation.set("/task/enter_photo")
    }

    fun cancelDialog() {
        navigation.call()
    }
}
