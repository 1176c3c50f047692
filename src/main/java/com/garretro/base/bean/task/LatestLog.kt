/*
 * Holds one task log entry; every field, times and durations included, is kept as a string.
 */
package com.garretro.base.bean.task

/**
 * Each property defaults to an empty string, allowing no-argument construction.
 */
data class LatestLog(
        val taskLogId: String = "",
        val taskId: String = "",
        val dealType: String = "",
        val dealTime: String = "",
        val dealerId: String = "",
        val userId: String = "",
        val dealDetails: String = "",
        val dealDuration: String = "",
        val dealPictures: String = "",
        val overtime: String = "",
        val extInfo: String = "",
        val dealerName: String = "",
        val userName: String = ""
)
