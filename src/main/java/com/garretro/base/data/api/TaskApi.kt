/*
 * Retrofit declarations for field tasks: listing and reading tasks, settling costs, completing
 * tasks locally or remotely, device activation, registration and task transfer. Each call returns
 * a Single of its parsed response type. GET calls carry identifiers such as a task id, order id or
 * device SN as path segments. POST calls take a RequestBody the caller has already built.
 */
package com.garretro.base.data.api

import com.garretro.base.bean.RespResult
import com.garretro.base.bean.product.ProductDetail
import com.garretro.base.bean.product.Products
import com.garretro.base.bean.product.ServiceCost
import com.garretro.base.bean.task.ActiveDetailBean
import com.garretro.base.bean.task.Actives
import com.garretro.base.bean.task.LastRegister
import com.garretro.base.bean.task.MaintenanceRegister
import com.garretro.base.bean.task.NewTaskList
import com.garretro.base.bean.task.TaskDetail
import com.garretro.base.bean.task.Tasks
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface TaskApi {
    @GET("my_workorder_list.js.html")
    fun getTasks(): Single<Tasks>

    /**
     * The taskId string is placed directly into the URL path.
     */
    @GET("get_task_details.js.html/taskId/{taskId}")
    fun getTaskDetail(@Path("taskId") taskId: String): Single<TaskDetail>

    @GET("add_product.js.html")
    fun getProductList(): Single<Products>

    /**
     * The settlement request returns a ServiceCost rather than the generic RespResult wrapper.
     */
    @POST("report_service_cost.js.html")
    fun taskSettle(@Body params: RequestBody): Single<ServiceCost>

    /**
     * This and remoteCompleteTask take the same kind of body but post to different endpoints.
     */
    @POST("complete_task.js.html")
    fun completeTask(@Body params: RequestBody): Single<RespResult<Any>>

    @POST("remote_complete_task.js.html")
    fun remoteCompleteTask(@Body params: RequestBody): Single<RespResult<Any>>

    @GET("new_active_list.js.html/orderId/{orderId}")
    fun getActiveList(@Path("orderId") orderId: String): Single<Actives>

    /**
     * The device serial number is the lookup key here and in moneyInfo.
     */
    @GET("get_active_detail.js.html/sn/{sn}")
    fun getActiveDetail(@Path("sn") sn: String): Single<ActiveDetailBean>

    // The endpoint is passed in by the caller
    @POST
    fun activeDevice(@Url url: String, @Body params: RequestBody): Single<RespResult<Any>>

    @POST("add_active_pic.js.html")
    fun addActivePhoto(@Body params: RequestBody): Single<RespResult<Any>>

    @GET("new_task_list.js.html")
    fun newTaskList(): Single<NewTaskList>

    @GET("get_maintain_detail.js.html/taskId/{taskId}")
    fun productDetail(@Path("taskId") taskId: String): Single<ProductDetail>

    @POST("handle_register.js.html")
    fun handleRegister(@Body params: RequestBody): Single<RespResult<Any>>

    @GET("get_money_info.js.html/deviceSN/{deviceSN}")
    fun moneyInfo(@Path("deviceSN") sn:String):Single<MaintenanceRegister>

    /**
     * This lookup is a POST, so its parameters go in the body rather than the path.
     */
    @POST("get_register_info.js.html")
    fun lastRegisterInfo(@Body params: RequestBody): Single<LastRegister>

    /**
     * No arguments are sent, so the call acts on whatever the session identifies.
     */
    @GET("receive_all_new_task_list.js.html")
    fun receiveAllNewTask(): Single<RespResult<Any>>

    @POST("transfer_task.js.html")
    fun transferTask(@Body params: RequestBody): Single<RespResult<Any>>
}
