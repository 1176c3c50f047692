/*
 * Reads and writes the login phone, password, user id and user name through SPHelper, each under
 * its own fixed key.
 */
package com.garretro.base.data.account.local

import com.garretro.base.utils.SPHelper

object AccountCache {
    fun savePhone(phone: String) {
        SPHelper.saveString("login_phone", phone)
    }

    /**
     * Each getter passes an empty string as the default for when nothing has been saved under its
     * key.
     */
    fun getPhone(): String {
        return SPHelper.getString("login_phone", "")
    }

    fun savePassword(password: String) {
        SPHelper.saveString("login_password", password)
    }

    fun getPassword(): String {
        return SPHelper.getString("login_password", "")
    }

    fun saveUserId(userId: String) {
        SPHelper.saveString("user_id", userId)
    }

    fun getUserId(): String {
        return SPHelper.getString("user_id", "")
    }

    fun saveUserName(name: String) {
        SPHelper.saveString("user_name", name)
    }

    fun getUserName(): String {
        return SPHelper.getString("user_name", "")
    }
}
