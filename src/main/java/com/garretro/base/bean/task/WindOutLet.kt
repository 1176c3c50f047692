package com.garretro.base.bean.task

/**
 * 出风口：名称、风速和 PM2.5，均为输入的原文
 */
data class WindOutLet(
    var name: String = "",
    var windSpeed: String = "",
    var pm25: String = ""
)
