/*
 * Holds independent helpers for reading package info, using the HttpClient cookie store,
 * formatting phone input as the user types, checking foreground state and dimming a window.
 * saveUserId reads the cookie store, saves a matching id into AccountCache, and then binds push to
 * whatever id AccountCache holds.
 */
package com.garretro.base.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import android.widget.EditText

import com.garretro.base.alipush.PushUtils
import com.garretro.base.data.account.local.AccountCache
import com.garretro.base.environment.Environment
import com.garretro.base.networker.HttpClient

/**
 * 描述: 提供通用方法
 */

object AppUtils {
    /**
     * 检测当的包是否为调试包
     *
     * @param context Context
     * @return（true：是 , false：否）
     */
    fun isAppDebug(context: Context): Boolean {
        if (TextUtils.isEmpty(context.packageName)) {
            return false
        }
        try {
            val info = context.packageManager.getApplicationInfo(context.packageName, 0)
            // FLAG_DEBUGGABLE is a bit in flags, so the masked value is non-zero only for a
            // debuggable build; a NameNotFoundException falls through to false.
            return info != null && info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 获取当前App versionName
     *
     * @param context Context
     * @return 当前App versionName
     */
    fun getAppVersionName(context: Context): String {
        var versionName = ""
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = pi.versionName
            // A null or empty versionName, or any exception from the package lookup, yields an
            // empty string.
            if (versionName == null || versionName.isEmpty()) {
                return ""
            }
        } catch (e: Exception) {
            e.message
        }
        return versionName
    }

    /****
     * 打印cookieStore中全部的cookie信息
     */
    fun printAllCookie() {
        val builder = StringBuilder()
        val cookieList = HttpClient.instance.getCookieStore().allCookie

        for (cookie in cookieList) {
            builder.append("cookie name: " + cookie.name())
            builder.append(", cookie value: " + cookie.value())
        }

        val cookieStr = builder.toString()
    }

    /***
     * 遍历cookie的值，并保存userId
     */
    fun saveUserId() {
        val cookieList = HttpClient.instance.getCookieStore().allCookie
        // Push binding below runs even when no cookie matched, using the id already cached; if
        // several cookies match, the last one saved wins.
        for (cookie in cookieList) {
            if (cookie.name() == "user_userId") {
                // The cookie's domain must occur inside the base URL, so a user_userId cookie from
                // another host is ignored.
                if (cookie.value() != null && Environment.getBaseUrl().contains(cookie.domain())) {
                    AccountCache.saveUserId(cookie.value())
                }
            }
        }
        // Called once a login succeeds (splash and login screen): push now reaches this user.
        PushUtils.bindAccount(AccountCache.getUserId())
    }

    /**
     * EditView实时监听电话输入状态
     *
     * @param view         EditView
     * @param charSequence 字符串信息
     * @param start        当前位置
     * @param before       个数信息
     */
    fun formatNumber13(view: EditText, charSequence: CharSequence, start: Int, before: Int) {
        // Rebuilds the text into the 3-4-4 form "XXX XXXX XXXX" and resets the cursor; any
        // exception leaves the field as typed.
        try {
            if (charSequence.isEmpty()) {
                return
            }
            val editable = StringBuilder()
            var index = 0
            val len = charSequence.length

            // Positions 3 and 8 are where a formatted string already holds its spaces, so they are
            // kept; elsewhere spaces are dropped and a space is inserted before the 4th and 9th
            // kept characters, e.g. "13812" becomes "138 12".
            while (index < len) {
                // 第3、8位保留原字符，其余位置跳过空格
                if (index == 3 || index == 8 || charSequence[index] != ' ') {
                    editable.append(charSequence[index])

                    // 添加空格
                    if (editable.length == 4 || editable.length == 9) {
                        if (editable[editable.length - 1] != ' ') {
                            editable.insert(editable.length - 1, ' ')
                        }
                    }
                }
                index++
            }
            if (editable.toString() != charSequence.toString()) {
                // The cursor starts just after the edited character; e.g. typing '1' into "138"
                // gives start 3, editable[3] is the inserted space, before is 0, so the cursor
                // moves to 5, after the '1'.
                var selEndIndex = start + 1

                if (editable[start] == ' ') {
                    if (before == 0) { // 增加
                        selEndIndex++
                    } else { // 删除
                        selEndIndex--
                    }
                } else if (before == 1) {
                    selEndIndex--
                }

                view.setText(editable.toString())
                view.setSelection(selEndIndex)
            }
        } catch (e: Exception) {

        }

    }

    /**
     * 判断App返回是前台还是后台
     *
     * @param context Context
     * @return true ：前台  fasle：后台
     */
    @JvmStatic
    fun isForeground(context: Context): Boolean {
        val am = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = context.packageName
        // runningAppProcesses can be null, which counts as background; only a process named
        // exactly as the package is checked.
        val appProcesses = am.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }

    fun setWindowAlpha(window: Window, alpha: Float) {
        val lp = window.attributes
        lp.alpha = alpha
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The attributes must be assigned back for the new alpha and dim flag to take effect on
        // the window.
        window.attributes = lp
    }
}
