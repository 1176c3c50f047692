/*
 * Formats timestamps into fixed display patterns, each with a new SimpleDateFormat in the default
 * locale and time zone. Every formatter first passes its input through toMilliseconds, so both
 * second and millisecond values are accepted.
 */
package com.garretro.base.utils

import java.text.SimpleDateFormat

/**
 * 时间工具类
 */
object DateUtils {

    /**
     * 首页的时间展示
     */
    @JvmStatic
    fun formatHomeDate(timeStamp: Long): String {
        val simpleDateFormat = SimpleDateFormat("MM月dd EEEE")
        return simpleDateFormat.format(toMilliseconds(timeStamp))
    }

    /**
     * 完整的时间
     */
    @JvmStatic
    fun formatCompleteDate(timeStamp: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        return simpleDateFormat.format(toMilliseconds(timeStamp))
    }

    /**
     * 格式化生日
     */
    @JvmStatic
    fun formatBirthday(timeStamp: Long): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.format(toMilliseconds(timeStamp))
    }

    /**
     * 个人资料中的激活时间
     */
    @JvmStatic
    fun formatActiveDate(timeStamp: Long): String {
        val formatter = SimpleDateFormat("激活时间：yyyy/MM/dd HH:mm:ss")
        return formatter.format(toMilliseconds(timeStamp))
    }

    /**
     * 格式化时间
     */
    @JvmStatic
    fun formatePlanTime(timeStamp: Long): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return formatter.format(toMilliseconds(timeStamp))
    }

    /**
     * 秒转毫秒
     */
    @JvmStatic
    fun toMilliseconds(timeStamp: Long): Long {
        // Values from 1 up to Int.MAX_VALUE - 1 are taken as seconds, so 1600000000 becomes
        // 1600000000000; 1600000000000 already exceeds Int.MAX_VALUE and is returned unchanged, as
        // are zero and negatives.
        return if (timeStamp > 0
                && timeStamp < Int.MAX_VALUE) timeStamp * 1000
        else
            timeStamp
    }
}
