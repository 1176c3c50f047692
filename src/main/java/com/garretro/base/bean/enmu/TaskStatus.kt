/*
 * Gives each task state a display label.
 */
package com.garretro.base.bean.enmu

enum class TaskStatus(val status: String) {
    ORDER_RECEIVED("已接单"),
    Settled("已结算"),
}
