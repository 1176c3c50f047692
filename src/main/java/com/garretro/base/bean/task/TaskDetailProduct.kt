/*
 * Immutable product record for a task detail; every field defaults to an empty string rather than
 * null.
 */
package com.garretro.base.bean.task

data class TaskDetailProduct(
    val productId: String = "",
    val productTypeModel: String = "", // 产品型号
    val productTypeName: String = "",
    val sn: String = "",
    val nickname: String = "",
    val roomname: String = "",
    val traceableCode: String = "" // 产品追溯码
)
