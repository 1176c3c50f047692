/*
 * Turns raw order fields into display text and storage path patterns. Nothing is kept between
 * calls, and text comes from string resources through either the application instance or a passed
 * Context. Helpers that return a Pair give a label and formatted value, or null when the inputs
 * hold nothing worth showing, so callers can drop that row.
 */
package com.garretro.base.utils

import android.content.Context
import com.alibaba.android.arouter.utils.TextUtils
import com.garretro.base.R
import com.garretro.base.base.BaseApplication
import com.garretro.base.bean.enmu.TaskType
import java.text.SimpleDateFormat

object StringHelper {

    @JvmStatic
    fun ls(id:Int):String=BaseApplication.getInstance().getString(id)

    @JvmStatic
    fun isTelephone(tp: String?): Boolean {
        if (!TextUtils.isEmpty(tp)) {
            val telPhone = tp!!.replace(" ", "")
            return RegexUtils.isMobileNumber(telPhone)
        }
        return false
    }
    @JvmStatic
    fun isCode(code: String?): Boolean = code != null && code.length == 6

    @JvmStatic
    fun getStartEndTime(planStart: String?, planEnd: String?): String? {
        if (TextUtils.isEmpty(planStart) && TextUtils.isEmpty(planEnd)) {
            return null
        }
        // This pattern puts the date in characters 0–4 and the time in 6–10, which the same-day
        // substring check below relies on.
        val format = SimpleDateFormat("MM/dd HH:mm")
        val builder = StringBuilder()
        val start = if (!TextUtils.isEmpty(planStart)) {
            format.format(DateUtils.toMilliseconds(planStart!!.toLong()))
        } else {
            null
        }
        val end = if (!TextUtils.isEmpty(planEnd)) {
            format.format(DateUtils.toMilliseconds(planEnd!!.toLong()))
        } else {
            null
        }
        if (start != null) {
            builder.append(start)
            if (end != null) {
                builder.append(" — ")
                // Same day: only the end time is shown after the dash
                if (start.substring(0, 5) == (end.substring(0, 5))) {
                    // For example, start "03/05 09:00" and end "03/05 17:30" give "03/05 09:00 —
                    // 17:30", while an end on "03/06" is appended in full.
                    builder.append(end.substring(6, end.length))
                } else {
                    builder.append(end)
                }
            }
        } else {
            if (end != null) {
                builder.append(end)
            }
        }

        return builder.toString()
    }

    fun getGlassSize(width: String, height: String, context: Context): Pair<String, String>? {
        // Empty or "0" counts as missing, so width "1200" with height "0" yields only the width
        // text.
        val hasWidth = !TextUtils.isEmpty(width) && "0" != width
        val hasHeight = !TextUtils.isEmpty(height) && "0" != height
        return if (hasWidth && hasHeight) {
            Pair(context.getString(R.string.glass_size), context.getString(R.string.glass_width_height, width, height))
        } else {
            if (hasHeight) {
                Pair(context.getString(R.string.glass_size), context.getString(R.string.glass_height, height))
            } else {
                if (hasWidth) {
                    Pair(context.getString(R.string.glass_size), context.getString(R.string.glass_width, width))
                } else null
            }
        }
    }

    fun getNotEmptyZero(size: String, key: String, value: String): Pair<String, String>? {
        // value is a format pattern whose %s receives size, so value "%s mm" with size "5" gives
        // the pair (key, "5 mm").
        return if (!TextUtils.isEmpty(size) && "0" != size) {
            val format = String.format(value, size)
            Pair(key, format)
        } else {
            null
        }
    }

    fun getHolePosition(left: String, top: String, context: Context): Pair<String, String>? {
        // Same missing rule as getGlassSize: empty or "0" is skipped, and when neither margin is
        // present the result is null.
        val hasLeft = !TextUtils.isEmpty(left) && "0" != left
        val hasTop = !TextUtils.isEmpty(top) && "0" != top
        return if (hasLeft && hasTop) {
            Pair(context.getString(R.string.hole_position), context.getString(R.string.hole_margin, left, top))
        } else {
            if (hasLeft) {
                Pair(context.getString(R.string.hole_position), context.getString(R.string.hole_margin_left, left))
            } else {
                if (hasTop) {
                    Pair(context.getString(R.string.hole_position), context.getString(R.string.hole_margin_top, top))
                } else {
                    null
                }
            }
        }
    }

    @JvmStatic
    fun getConsumerAddress(
        province: String,
        city: String,
        county: String,
        address: String,
        context: Context
    ): String {
        // All four empty gives "". Otherwise province, city and county each get a trailing space
        // resource, and the street address goes on a new line. An address alone therefore yields a
        // string starting with a newline.
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(address) && TextUtils.isEmpty(
                county
            )
        ) {
            return ""
        }
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(province)) {
            builder.append(province)
                .append(context.getString(R.string.space))
        }
        if (!TextUtils.isEmpty(city)) {
            builder.append(city)
                .append(context.getString(R.string.space))
        }
        if (!TextUtils.isEmpty(county)) {
            builder.append(county)
                .append(context.getString(R.string.space))
        }
        if (!TextUtils.isEmpty(address)) {
            builder.append("\n")
                .append(address)
        }
        return builder.toString()
    }

    fun getFileNameFormat(taskType: String): String {
        // Maps task-type labels to an upload folder. The caller fills the three %s, and an
        // unmatched type falls back to the task root folder.
        return when (taskType) {

            "仅送货", "第三方送货" -> {
                "task/delivery/%s-%s-%s.jpg"
            }
            "激活", "安装", "带货安装" -> {
                "task/installation/%s-%s-%s.jpg"
            }
            "保养" -> {
                "task/maintenance/%s-%s-%s.jpg"
            }
            // Survey is matched through the enum's type value instead of a literal label.
            TaskType.SURVEY_WORK_ORDER.type -> {
                "task/survey/%s-%s-%s.jpg"
            }
            "维修" -> {
                "task/repair/%s-%s-%s.jpg"
            }
            else -> {
                "task/%s-%s-%s.jpg"
            }
        }
    }

    @JvmStatic
    fun getContactAddress(
        province: String,
        city: String,
        county: String,
        address: String,
        context: Context
    ): String {

        // Unlike getConsumerAddress there is no early return and the address stays on the same
        // line; all-empty input still gives "".
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(province)) {
            builder.append(province)
                .append(context.getString(R.string.space))
        }
        if (!TextUtils.isEmpty(city)) {
            builder.append(city)
                .append(context.getString(R.string.space))
        }
        if (!TextUtils.isEmpty(county)) {
            builder.append(county)
                .append(context.getString(R.string.space))
        }
        if (!TextUtils.isEmpty(address)) {
            builder.append(address)
        }
        return builder.toString()
    }

    fun getHeaderNameFormat(): String {

        // The caller fills the two placeholders; the file goes under the userIcon folder.
        return "userIcon/%s-%s.jpg"
    }


}
