package com.garretro.base.bean.task

/**
 * A process record of a task; dealTime is epoch milliseconds as text.
 */
data class HandleRegister(
    val dealTime: String = "",
    val dealerName: String = "",
    val userName: String = "",
    val dealDetails: String = ""
)
