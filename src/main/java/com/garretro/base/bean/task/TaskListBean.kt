/*
 * Mutable record for one task list entry, holding service location, consumer, details and two
 * product lists; every field is nullable and defaults to null, so readers must null-check.
 */
package com.garretro.base.bean.task

data class TaskListBean(
    var taskId: String? = null,
    var taskCode: String? = null,
    var taskType: String? = null,
    var serviceProvince: String? = null,
    var serviceCity: String? = null,
    var serviceCounty: String? = null,
    var serviceAddress: String? = null,
    var consumerName: String? = null,
    var taskDetails: String? = null,
    var planServiceTimeStart: String? = null,
    var planServiceTimeEnd: String? = null,
    var orderData: List<Product>? = null,
    var maintenanceProduct: List<Product>? = null
)
