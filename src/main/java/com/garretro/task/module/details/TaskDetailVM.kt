/*
 * Backs a task detail screen: initData turns the given Task into a TaskDetail, and
 * loadTaskDetail/loadTaskDetailSucceed later replace it with a fetched copy, both through
 * updateTaskDetail. That method derives all bound state from the detail's type and status: the
 * overflow menu entries, order-info rows, processing records and action button text. Click
 * handlers route through navigator using the current detail's task id, and clickMenu depends on
 * how moreList was laid out. mapList builds navigation links to the service address for installed
 * map apps. initData must run before loadTaskDetail, which dereferences the stored task.
 */
package com.garretro.task.module.details

import android.app.Application
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.net.Uri
import android.text.TextUtils
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.enmu.TaskStatus
import com.garretro.base.bean.enmu.TaskType
import com.garretro.base.bean.task.HandleRegister
import com.garretro.base.bean.task.Task
import com.garretro.base.bean.task.TaskDetail
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.base.utils.DateUtils
import com.garretro.base.utils.PackageUtils
import com.garretro.base.utils.StringHelper
import com.garretro.task.R
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class TaskDetailVM(application: Application) : BaseViewModel(application) {

    /**
     * Supplies the id for loadTaskDetail and the maintenance products for productType; reloads
     * replace taskDetail but never this.
     */
    private var mTask: Task? = null // 任务不会在此页面改变，只需要被初始化一次就行
    var taskDetail: TaskDetail? = null
    val processRecords = ArrayList<HandleRegister>()
    val orderMsgs = ArrayList<Pair<String, String>>() // 保存订单信息
    val orderMsgEmpty = ObservableBoolean(true) // 是否为空
    val recordSize = ObservableInt() // 有多少记录
    val isExpandRecord = ObservableBoolean(false) // 是否扩展处理登记
    /**
     * Pairs of (string resource, drawable resource) for the overflow menu; clickMenu maps
     * positions onto this list, so the order entries are added in matters.
     */
    val moreList = ArrayList<Pair<Int, Int>>()// 更多列表
    /**
     * Starts as the return-form label; maintenance or repair tasks whose status is neither
     * received nor settled keep whatever text was set before.
     */
    val btnText = ObservableField(getContext().getString(R.string.fill_in_the_return_form))

    /**
     * Only reassigned when the detail carries a non-empty type, so a reload without one keeps the
     * last resolved value.
     */
    var taskType: TaskType = TaskType.OTHER_TYPE

    /**
     * Must be called before loadTaskDetail, which reads this task's id with a non-null assertion.
     */
    fun initData(task: Task) {
        mTask = task
        updateTaskDetail(task.toTaskDetail())
    }

    /**
     * Each list is cleared and refilled, so a reload replaces rather than appends; taskType is
     * resolved first because the menu and button text depend on it.
     */
    private fun updateTaskDetail(taskDetail: TaskDetail) {
        this.taskDetail = taskDetail

        if (!TextUtils.isEmpty(taskDetail.taskType)) {
            taskType = TaskType.getTaskType(taskDetail.taskType)
        }
        // Results in three entries (transfer, remote completion, registration) for survey, repair
        // and maintenance types, and two (transfer, registration) for every other type.
        moreList.clear()
        moreList.add(R.string.transfer_worker_order to R.drawable.icon_change) // 添加转单
        when (taskType) {
            TaskType.SURVEY_WORK_ORDER,
            TaskType.REPAIR, // 维修工单
            TaskType.MAINTENANCE // 保养工单
            -> {
                moreList.add(R.string.remote_completion to R.drawable.icon_remote) // 远程完成
            }
            else -> {}
        }
        // 所有工单类型都有处理登记
        moreList.add(R.string.processing_registration to R.drawable.icon_register)

        orderMsgs.clear()
        // Rows are built only when order content exists with a non-empty order id; otherwise
        // orderMsgs stays empty and orderMsgEmpty becomes true.
        taskDetail.orderContent?.run { // 生成产品信息
            if (!TextUtils.isEmpty(orderId)) {
                val builder = StringBuilder()
                val iterator = orderData.iterator()
                while (iterator.hasNext()) {
                    val data = iterator.next()
                    builder.append(
                        getContext().getString(
                            R.string.product_format,
                            data.productModelStr, data.productCount
                        )
                    )
                    // Separates products by a blank line with none trailing, e.g. two products
                    // give "A\n\nB".
                    if (iterator.hasNext()) builder.append("\n\n")
                }
                if (builder.isNotEmpty()) orderMsgs.add(
                    getContext().getString(R.string.product_number) to builder.toString()
                )

                if (!TextUtils.isEmpty(taskDetail.dealerName)) { // 经销商
                    orderMsgs.add(
                        getContext().getString(R.string.dealer) to taskDetail.dealerName!!
                    )
                }

                if (orderCreateTime > 0) { // 创建时间
                    val time = DateUtils.formatCompleteDate(orderCreateTime)
                    orderMsgs.add(getContext().getString(R.string.create_time) to time)
                }

                // The value "0" shows as installable; any other non-empty value shows as not
                // installable.
                if (!TextUtils.isEmpty(ok)) { // 是否可安装
                    orderMsgs.add(
                        getContext().getString(R.string.can_install) to
                                if ("0" == ok) {
                                    getContext().getString(R.string.can)
                                } else {
                                    getContext().getString(R.string.can_not)
                                }
                    )
                }

                surveyResult?.run { // 勘测信息
                    if (!TextUtils.isEmpty(installType)) { // 安装类型
                        orderMsgs.add(getContext().getString(R.string.install_type) to installType!!)
                    }
                    if (!TextUtils.isEmpty(glassType)) { // 玻璃类型
                        orderMsgs.add(getContext().getString(R.string.glass_type) to glassType!!)
                    }
                    // 玻璃拼接尺寸
                    val glassSize = StringHelper.getGlassSize(glassWidth, glassHeight, getContext())
                    if (glassSize != null) orderMsgs.add(glassSize)
                    // 玻璃孔径
                    val holeR = StringHelper.getNotEmptyZero(
                        holeR,
                        getContext().getString(R.string.hole_size),
                        getContext().getString(R.string.size_mm)
                    )
                    if (holeR != null) orderMsgs.add(holeR)
                    // 玻璃孔中心位置
                    val holePosition = StringHelper.getHolePosition(holeX, holeY, getContext())
                    if (holePosition != null) orderMsgs.add(holePosition)
                }
            }
        }
        orderMsgEmpty.set(orderMsgs.size == 0)
        processRecords.clear()
        // Copies the elements, so clearing processRecords on the next update leaves the detail's
        // own list untouched.
        if (taskDetail.handleRegister != null) {
            processRecords.addAll(taskDetail.handleRegister!!)
        }
        recordSize.set(processRecords.size)
        // Kept in step with clickNext, which branches on the same types and statuses to pick the
        // route matching this label.
        when (taskType) {
            TaskType.PROJECT_ACCEPTANCE,
            TaskType.CARGO_INSTALLATION,
            TaskType.INSTALLATION -> {
                btnText.set(getContext().getString(R.string.product_activation))
            }
            TaskType.MAINTENANCE,
            TaskType.REPAIR -> {
                val status = taskDetail.taskStatus
                if (TaskStatus.ORDER_RECEIVED.status == status) { // 工单接受
                    btnText.set(getContext().getString(R.string.work_order_settlement))
                } else if (TaskStatus.Settled.status == status) { // 已结算
                    btnText.set(getContext().getString(R.string.fill_in_the_return_form))
                }
            }
            else -> {
                btnText.set(getContext().getString(R.string.fill_in_the_return_form))
            }
        }
    }

    /**
     * Installation-type tasks require taskDetail to be set because it is posted with a non-null
     * assertion; other types do nothing without a task id.
     */
    fun clickNext() {
        val taskId = taskDetail?.taskId
        when (taskType) {
            TaskType.PROJECT_ACCEPTANCE,
            TaskType.CARGO_INSTALLATION,
            TaskType.INSTALLATION -> {
                navigator.setData("/task/active_product", taskId)
                // Posted sticky, so a subscriber that registers after this call still receives the
                // detail.
                EventBus.getDefault().postSticky(EventMessage(5001, taskDetail!!))
            }
            TaskType.MAINTENANCE,
            TaskType.REPAIR -> {
                if (taskId == null) return
                val status = taskDetail?.taskStatus
                if (TaskStatus.ORDER_RECEIVED.status == status) { // 工单接受
                    navigator.setData("/task/settle_task", taskId)
                } else if (TaskStatus.Settled.status == status) { // 已结算
                    navigator.setData("/task/write_task", taskId)
                }
            }
            else -> {
                if (taskId == null) return
                navigator.setData("/task/write_task", taskId)
            }
        }
    }

    fun clickProduct() {
        val taskId = taskDetail?.taskId
        if (taskId != null) navigator.setData("/task/product_detail", taskId)
    }

    /**
     * Positions follow moreList: 0 is transfer; with two entries 1 is registration, with three
     * entries 1 is remote completion and 2 is registration. Other positions are ignored.
     */
    fun clickMenu(position: Int) {
        val route = when (position) {
            0 -> "/task/transfer_task"
            1 -> if (moreList.size == 2) "/task/handle_register" else "/task/remote_complete"
            2 -> "/task/handle_register"
            else -> null
        }
        val id = taskDetail?.taskId
        if (id != null && route != null) {
            navigator.setData(route, id)
        }
    }

    /**
     * Results arrive on the main thread and are meant for loadTaskDetailSucceed, which reruns the
     * full state derivation.
     */
    fun loadTaskDetail(): Single<TaskDetail> {
        return TaskRepository.get().getTaskDetail(mTask!!.taskId)
            .compose(RxSchedulersHelper.ioToMain())
    }

    fun loadTaskDetailSucceed(detail: TaskDetail) {
        updateTaskDetail(detail)
    }

    /**
     * Read from the task passed to initData, not the reloaded detail; gives the first maintenance
     * product plus "..." even when only one exists, or null when there are none.
     */
    val productType: String? get() {
        val maintenanceProducts = mTask?.maintenanceProduct
        if (!maintenanceProducts.isNullOrEmpty()) {
            return getContext().getString(
                R.string.product_format,
                maintenanceProducts[0].productModelStr,
                maintenanceProducts[0].productCount
            ) + "..."
        }
        return null
    }

    /**
     * Returns (package, display name, uri) for each installed map app in the fixed order Baidu,
     * Gaode, Tencent. Returns null before the detail has loaded, and after posting a toast when
     * the address is empty or no listed map app is installed.
     */
    val mapList: ArrayList<Triple<String, String, String>>? get() {
       //先拼接目标地址
        val aimAddress = StringBuilder()
        // The address is city plus the city suffix, then county, then street, each skipped when
        // empty; a city and street without county give city, suffix, street.
        val detail = taskDetail ?: return null
        val serviceCity = detail.serviceCity
        val serviceCounty = detail.serviceCounty
        val serviceAddress = detail.serviceAddress
        if (!TextUtils.isEmpty(serviceCity)) {
            aimAddress.append(serviceCity)
            aimAddress.append(getContext().getString(R.string.city_))
        }
        if (!TextUtils.isEmpty(serviceCounty)) {
            aimAddress.append(serviceCounty)
        }
        if (!TextUtils.isEmpty(serviceAddress)) {
            aimAddress.append(serviceAddress)
        }

        val aimAddressStr = aimAddress.toString()
        //判断地址是否为空
        if (!TextUtils.isEmpty(aimAddressStr)) {
            val mapDataList = ArrayList<Triple<String, String, String>>()
            // Checked in this order, so the returned list keeps it among whichever apps are
            // installed.
            val mapPackages = arrayOf(
                "com.baidu.BaiduMap",
                "com.autonavi.minimap",
                "com.tencent.map"
            )
            mapPackages.forEach {
                if (PackageUtils.isAppInstalled(getContext(), it)) { // 安装了这个地图
                    val name: String
                    val url: String
                    when (it) {
                        "com.baidu.BaiduMap" -> {
                            //百度地图
                            name = getContext().getString(R.string.map_baidu)
                            // The address is URI-encoded so spaces and non-ASCII characters
                            // survive inside the query string.
                            url = "baidumap://map/geocoder?src=com.dreammaker.service&address=${Uri.encode(aimAddressStr)}"
                        }
                        "com.autonavi.minimap" -> {
                            //高德地图
                            name = getContext().getString(R.string.map_gaode)
                            url =
                                "androidamap://keywordNavi?sourceApplication=服务通&keyword=${Uri.encode(aimAddressStr)}&style=2"
                        }
                        else -> {
                            //腾讯地图
                            name = getContext().getString(R.string.map_tencent)
                            url =
                                "qqmap://map/search?keyword=${Uri.encode(aimAddressStr)}&region=$serviceCity&referer=YOUR_TENCENT_MAP_KEY"
                        }
                    }
                    mapDataList.add(Triple(it, name, url))
                }
            }

            // Both failure paths post a toast and then fall through to return null, so callers
            // need only check for null.
            if (mapDataList.isEmpty()) {
                getToast().value = getContext().getString(R.string.pls_install_maps)
            } else {
                return mapDataList
            }
        } else {
            getToast().value = getContext().getString(R.string.user_address_not_exist)
        }
        return null
    }

}
