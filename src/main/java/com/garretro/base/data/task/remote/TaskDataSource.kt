/*
 * Declares the contract for the task operations: fetching task lists, task details, device
 * activation records and products, and submitting task completion, transfer, registration, photos
 * and settlement. Each method returns an RxJava Single, so callers subscribe once and get either
 * one value or an error. Some methods take plain identifiers and text, while completeTask,
 * handleRegister and activeDevice take a prebuilt OkHttp RequestBody. The caller assembles that
 * body, and this contract does not check it.
 */
package com.garretro.base.data.task.remote

import com.garretro.base.bean.RespResult
import com.garretro.base.bean.product.ProductData
import com.garretro.base.bean.product.ProductItem
import com.garretro.base.bean.product.ServiceCost
import com.garretro.base.bean.task.Active
import com.garretro.base.bean.task.ActiveDetailBean
import com.garretro.base.bean.task.MaintenanceRegister
import com.garretro.base.bean.task.NewTaskList
import com.garretro.base.bean.task.Register
import com.garretro.base.bean.task.TaskDetail
import com.garretro.base.bean.task.Tasks

import io.reactivex.Single

import okhttp3.RequestBody

interface TaskDataSource {

    fun getTasks(): Single<Tasks>

    fun getTaskDetail(taskId: String): Single<TaskDetail>

    fun getActiveList(orderId: String): Single<List<Active>>

    fun getActiveDetail(sn: String): Single<ActiveDetailBean>

    /**
     * Takes the task id and the handling text as strings, whereas completeTask below expects the
     * caller to send the whole request body.
     */
    fun remoteCompleteTask(taskId: String, dealDetails: String): Single<RespResult<Any>>

    fun newTaskList(): Single<NewTaskList>

    fun receiveAllNewTask(): Single<RespResult<Any>>

    fun completeTask(requestBody: RequestBody): Single<RespResult<Any>>

    fun transferTask(taskId: String, dealDetails: String): Single<RespResult<Any>>

    fun productDetail(taskId: String): Single<List<ProductData>>

    fun getLastRegister(taskId: String): Single<Register>

    fun getProductList(): Single<List<ProductItem>>

    fun handleRegister(requestBody: RequestBody): Single<RespResult<Any>>

    fun addActivePhoto(sn: String, photos: List<String>): Single<RespResult<Any>>

    /**
     * The three string arguments are path pieces that the implementation joins into the request
     * URL. The body is sent unchanged.
     */
    fun activeDevice(request: String, traceCode: String, productModel: String, requestBody: RequestBody): Single<RespResult<Any>>

    fun getMoneyInfo(sn: String): Single<MaintenanceRegister>

    fun taskSettle(json: String): Single<ServiceCost>

}
