package com.garretro.base.bean.task

import com.garretro.base.bean.RespResult

/**
 * 设备的保修与可选服务。activeTime is in epoch seconds; userPayer is what the user pays for the
 * device. sn and types are set by the client on its own copy.
 */
data class MaintenanceRegister(
    val guarantee: String = "",
    val nickname: String? = null,
    val activeTime: Long = 0,
    val userPayer: Float = 0f,
    var sn: String? = null,
    var types: List<Type>? = null
) : RespResult<Any>() {
    /**
     * A copy of the device data without its service types.
     */
    fun emptyCopy(): MaintenanceRegister {
        return copy(types = null)
    }
}
