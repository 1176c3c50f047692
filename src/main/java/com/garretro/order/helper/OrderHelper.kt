/*
 * Stateless helpers for order screens that build a contact line, check that fields are filled,
 * join region parts, render a planned time range and format or compare cost strings. Cost parsing
 * never throws: empty or unparsable input counts as zero.
 */
package com.garretro.order.helper

import android.text.TextUtils

import com.garretro.base.utils.DateUtils

import java.text.SimpleDateFormat

object OrderHelper {

    private val dateFormat = SimpleDateFormat("MM/dd HH:mm")

    @JvmStatic
    fun setUserInfo(format: String?, name: String?, phone: String?): String? {
        // Returns null if the format is null or either name or phone is empty; otherwise name and
        // phone fill the format's first and second placeholders.
        return if (format == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) null else String.format(format, name, phone)
    }

    @JvmStatic
    fun enable(vararg args: String): Boolean {
        // With no arguments the loop never runs and the result is true; any empty entry gives
        // false.
        for (param in args) {
            if (TextUtils.isEmpty(param)) return false
        }
        return true
    }

    @JvmStatic
    fun getConsumerArea(province: String?, city: String?, county: String?): String {
        // Each non-empty part gets a trailing space, so ("A", null, "C") gives "A C " and
        // all-empty input gives "".
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(province)) {
            sb.append(province).append(" ")
        }
        if (!TextUtils.isEmpty(city)) {
            sb.append(city).append(" ")
        }
        if (!TextUtils.isEmpty(county)) {
            sb.append(county).append(" ")
        }
        return sb.toString()
    }

    @JvmStatic
    fun getPlanTime(start: Long, end: Long): String {
        // If only one bound is positive, only that side is shown, with no separator.
        if (start <= 0 && end <= 0) return ""
        val sb = StringBuilder()
        var startTime: String? = null
        var endTime: String? = null
        if (start > 0) {
            startTime = dateFormat.format(DateUtils.toMilliseconds(start))
        }
        if (end > 0) {
            endTime = dateFormat.format(DateUtils.toMilliseconds(end))
        }
        if (startTime != null) {
            sb.append(startTime)
            if (endTime != null) {
                sb.append(" — ")
                // The first five characters are the "MM/dd" part of the pattern, and index 6 skips
                // the space before "HH:mm". For example, 03/05 09:00 to 03/05 17:30 gives "03/05
                // 09:00 — 17:30", while an end of 03/06 17:30 is appended in full.
                val startMonthDay = startTime.substring(0, 5)
                val endMonthDay = endTime.substring(0, 5)
                // On the same day only the end time of day is appended
                if (startMonthDay == endMonthDay) {
                    sb.append(endTime.substring(6, endTime.length))
                } else {
                    sb.append(endTime)
                }
            }
        } else if (endTime != null) {
            sb.append(endTime)
        }
        return sb.toString()
    }

    @JvmStatic
    fun formatCost(cost: String?): String {
        return try {
            if (TextUtils.isEmpty(cost)) {
                "0.00"
            } else {
                // "12.5" becomes "12.50"; a non-numeric string such as "abc" makes toFloat throw,
                // which yields "0.00".
                String.format("%.2f", cost!!.toFloat())
            }
        } catch (e: Exception) {
            "0.00"
        }
    }

    fun verifyCost(cost: String?, perCost: String): Boolean {
        val costValue: Float = try {
            if (TextUtils.isEmpty(cost)) 0f else cost!!.toFloat()
        } catch (e: Exception) {
            0f
        }
        val perCostvalue: Float = try {
            if (TextUtils.isEmpty(perCost)) 0f else perCost.toFloat()
        } catch (e: Exception) {
            0f
        }
        // Both values fall back to 0 when empty or unparsable, so cost "abc" against "10" compares
        // 0 <= 10 and returns true.
        return costValue <= perCostvalue
    }
}
