package com.garretro.base.bean.task

/**
 * An activated device of an order. active is a client flag, not sent by the server: it marks the
 * record as already matched to an order row.
 */
data class Active(
    val sn: String = "",
    val productModel: String = "",
    val traceableCode: String = "",
    val installPictures: List<String> = emptyList()
) {
    var active: Boolean = false
}
