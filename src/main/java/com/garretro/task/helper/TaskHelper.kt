/*
 * Turns task string codes into display text or flags for views. The code "0" means "can" or state
 * entry 0, and "1" means "cannot" or state entry 1. Any other value, including null, gives an
 * empty string or false.
 */
package com.garretro.task.helper

import android.text.TextUtils
import android.view.View
import com.garretro.task.R
import com.garretro.task.observable.TaskFoundInfo
import kotlin.jvm.JvmStatic

/**
 * 任务模块的一些工具类方法
 */
@Suppress("unused")
object TaskHelper {

    @JvmStatic
    fun getCanInstall(view: View, can: String?): String {
        val ctx = view.context
        return when (can) {
            "1" -> ctx.getString(R.string.can_not)
            "0" -> ctx.getString(R.string.can)
            else -> ""
        }
    }

    @JvmStatic
    fun getState(view: View, state: String?): String {
        val res = view.resources
        // Both known codes index into this array, so it needs at least two entries.
        val stringArray = res.getStringArray(R.array.state)
        return when (state) {
            "1" -> stringArray[1]
            "0" -> stringArray[0]
            else -> return ""
        }
    }

    @JvmStatic fun can(can: String?): Boolean = "0" == can

    @JvmStatic fun canInstall(info: TaskFoundInfo?): Boolean = "0" == info?.canInstall

    /**
     * True only when the code is "0" and the type is exactly the glass-installation label.
     */
    @JvmStatic fun showGlassInstall(can: String?, type: String?): Boolean = "0" == can && "玻璃安装" == type

    /**
     * TextUtils.isEmpty counts null as empty, so one non-empty value is enough.
     */
    @JvmStatic fun isNotEmpty(url: String?, local: String?): Boolean = !TextUtils.isEmpty(url) || !TextUtils.isEmpty(local)

}
