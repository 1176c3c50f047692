package com.garretro.base.bean.order

/**
 * Fields default to empty text when the server omits them.
 */
data class SalesMan(
    val salesmanId: String = "",
    val salesmanName: String = "",
    val salesmanTelephone: String = ""
)
