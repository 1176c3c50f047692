/*
 * Implements the task data source by forwarding each call to the Retrofit-style TaskApi. Each
 * returned Single is composed with either RxResultHelper.handleResult or handleResultType before
 * it reaches the caller. Some methods first build a request body through ParamsManager or
 * BaseParamsManager. activeDevice builds a URL path by hand instead. The companion keeps one
 * shared instance, created lazily from HttpClient's TaskApi. reset() drops that instance, so the
 * next get() creates a fresh one.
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
import com.garretro.base.data.ParamsManager
import com.garretro.base.data.api.TaskApi
import com.garretro.base.networker.BaseParamsManager
import com.garretro.base.networker.HttpClient
import com.garretro.base.networker.rx_util.RxResultHelper

import io.reactivex.Single

import okhttp3.RequestBody

/**
 * Instances can also be constructed directly with any TaskApi, which bypasses the shared instance
 * kept by get().
 */
class TaskRepository(private val service: TaskApi) : TaskDataSource {

    override fun getTasks(): Single<Tasks> {
        return service.getTasks()
                .compose(RxResultHelper.handleResult())
    }

    override fun getTaskDetail(taskId: String): Single<TaskDetail> {
        return service.getTaskDetail(taskId)
                .compose(RxResultHelper.handleResult())
    }

    /**
     * Uses handleResultType rather than handleResult. productDetail, getLastRegister and
     * getProductList do the same.
     */
    override fun getActiveList(orderId: String): Single<List<Active>> {
        return service.getActiveList(orderId)
                .compose(RxResultHelper.handleResultType())
    }

    override fun getActiveDetail(sn: String): Single<ActiveDetailBean> {
        return service.getActiveDetail(sn)
                .compose(RxResultHelper.handleResult())
    }


    override fun remoteCompleteTask(taskId: String, dealDetails: String): Single<RespResult<Any>> {
        // The task id and text go through ParamsManager.remoteBody, so the endpoint receives a
        // built body rather than raw strings.
        val response=service.remoteCompleteTask(ParamsManager.remoteBody(taskId,dealDetails))
            .compose(RxResultHelper.handleResult())
        return response
    }

    override fun newTaskList(): Single<NewTaskList> {
        return service.newTaskList().compose(RxResultHelper.handleResult())
    }

    override fun receiveAllNewTask(): Single<RespResult<Any>> {
        return service.receiveAllNewTask().compose(RxResultHelper.handleResult())
    }

    override fun completeTask(requestBody: RequestBody): Single<RespResult<Any>> {
        return service.completeTask(requestBody).compose(RxResultHelper.handleResult())
    }

    override fun transferTask(taskId: String, dealDetails: String): Single<RespResult<Any>> {
        return service.transferTask(ParamsManager.remoteBody(taskId, dealDetails)).compose(RxResultHelper.handleResult())
    }

    override fun productDetail(taskId: String): Single<List<ProductData>> {
        return service.productDetail(taskId).compose(RxResultHelper.handleResultType())
    }

    override fun getLastRegister(taskId: String): Single<Register> {
        // Passes null as the second argument because this query sends only the task id.
        return service.lastRegisterInfo(ParamsManager.remoteBody(taskId, null)).compose(RxResultHelper.handleResultType())
    }

    override fun getProductList(): Single<List<ProductItem>> {
        return service.getProductList().compose(RxResultHelper.handleResultType())
    }

    override fun handleRegister(requestBody: RequestBody): Single<RespResult<Any>> {
        return service.handleRegister(requestBody).compose(RxResultHelper.handleResult())
    }

    override fun addActivePhoto(sn: String, photos: List<String>): Single<RespResult<Any>> {
        return service.addActivePhoto(ParamsManager.addActivePhotoBody(sn,photos)).compose(RxResultHelper.handleResult())
    }

    override fun activeDevice(request: String, traceCode: String, productModel: String, requestBody: RequestBody): Single<RespResult<Any>> {
        // Plain concatenation with no encoding: request "a", traceCode "T1" and productModel "M"
        // give "active_device.js.html/a/traceableCode/T1/productModel/M".
        var url = "active_device.js.html/" + request + "/traceableCode/" + traceCode + "/productModel/" + productModel
        return service.activeDevice(url, requestBody).compose(RxResultHelper.handleResult())
    }


    override fun getMoneyInfo(sn: String): Single<MaintenanceRegister> {
        return service.moneyInfo(sn).compose(RxResultHelper.handleResult())
    }

    override fun taskSettle(json: String): Single<ServiceCost> {
        // The raw JSON string is wrapped into a request body by BaseParamsManager before it is
        // sent.
        return service.taskSettle(BaseParamsManager.getRequestJsonBody(json))
            .compose(RxResultHelper.handleResult())
    }

    /**
     * Clears only the shared reference, so objects already returned by get() keep working. The
     * next get() builds a new repository.
     */
    fun reset() {
        mInstance = null
    }

    companion object {
        /**
         * Volatile makes a write from one thread visible to the others. The unlocked first check
         * in get() relies on that.
         */
        @Volatile
        private var mInstance: TaskRepository? = null

        /**
         * Uses double-checked locking: the outer check avoids taking the lock once an instance
         * exists. The inner check stops two threads that both saw null from each creating one.
         */
        fun get(): TaskRepository {
            if (mInstance == null) {
                synchronized(this) {
                    if (mInstance == null) {
                        mInstance = TaskRepository(HttpClient.instance.getApi(TaskApi::class.java))
                    }
                }
            }
            return mInstance!!
        }

    }

}
