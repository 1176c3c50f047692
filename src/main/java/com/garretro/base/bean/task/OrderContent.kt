package com.garretro.base.bean.task

/**
 * The order of a task detail. orderCreateTime is epoch milliseconds; ok is "0" when the device can
 * be installed. orderData is an ArrayList, since callers pass it on as one.
 */
data class OrderContent(
    val orderId: String? = null,
    val orderCreateTime: Long = 0,
    val ok: String? = null,
    val surveyResult: SurveyResult? = null,
    val orderData: List<OrderData> = ArrayList()
)
