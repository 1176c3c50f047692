/*
 * Checks that a phone number is exactly eleven characters long, and joins a path and suffix onto
 * the environment's base URL.
 */
package com.garretro.base.utils

import android.text.TextUtils

import com.garretro.base.environment.Environment

object AppHelper {

    @JvmStatic
    fun checkTelPhoneNumber(number: String?): Boolean {
        return (!TextUtils.isEmpty(number) && number != null
                && 11 == number.length)
    }

    @JvmStatic
    fun getFullUrl(url: String, params: String): String {
        return Environment.getBaseUrl() + url + params
    }
}
