/*
 * A mutable holder for one task's contact, location, schedule, product, handling, cost and
 * customer fields that extends RespResult<Any>. Every parameter has a default (empty string, zero
 * or null), so an instance can be built with no arguments.
 */
package com.garretro.base.bean.task

import com.garretro.base.bean.RespResult
import com.garretro.base.bean.order.ConsumerInfo

/**
 * The generated equals, hashCode and copy cover only these constructor properties, not any state
 * inherited from RespResult.
 */
data class TaskDetail(
    var contactName: String = "",
    var contactPhone: String = "",
    var taskId: String = "",
    var taskCode: String = "",
    var taskType: String = "",
    var taskStatus: String = "",
    var taskCreateTime: Long = 0,
    var serviceProvince: String = "",
    var serviceCity: String = "",
    var serviceCounty: String = "",
    var serviceAddress: String = "",

    var taskDetails: String? = null,
    var activeCount: Int = 0,
    var totalCount: Int = 0,

    var maintenanceProduct: MutableList<TaskDetailProduct>? = null,
    var planServiceTime: String? = null,
    var planServiceTimeEnd: String? = null,
    var handleRegister: List<HandleRegister>? = null,
    var cost: String = "",
    var consumerInfo: ConsumerInfo? = null,

    var dealerName: String = "",
    var orderContent: OrderContent? = null,
    var latestLog: LatestLog? = null,

    var billerName: String = "",
    var billerTel: String = "",
):RespResult<Any>()
