/*
 * Wraps two SharedPreferences files in a singleton. init loads the default preferences and a
 * private cookie file, and every accessor below works on the default one. Each save opens an
 * editor, applies one change and commits synchronously. The value is therefore on disk when the
 * call returns, and the commit result is discarded.
 */
package com.garretro.base.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object SPHelper {
    private const val COOKIE_PREFS = "dmService_cookie"
    /**
     * Public so other code can use the cookie file directly; it stays null until init runs.
     */
    var cookiePreference: SharedPreferences? = null
    private var preference: SharedPreferences? = null

    /**
     * Must run before any accessor, since each one dereferences preference with !! and throws
     * NullPointerException while it is null.
     */
    fun init(context: Context) {
        preference = PreferenceManager.getDefaultSharedPreferences(context)
        cookiePreference = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE)
    }

    fun containsKey(key: String) = preference!!.contains(key)
    fun remove(key: String) {
        val editor = preference!!.edit()
        editor.remove(key)
        editor.commit()
    }

    fun saveString(key: String, value: String) {
        val editor = preference!!.edit()
        editor.putString(key, value)
        editor.commit()
    }

    fun getString(key: String, defVal: String): String = preference!!.getString(key, defVal)!!

    fun saveLong(key: String, value: Long) {
        val editor = preference!!.edit()
        editor.putLong(key, value)
        editor.commit()
    }

    fun getLong(key: String, defVal: Long) = preference!!.getLong(key, defVal)

    fun saveInt(key: String, value: Int) {
        val editor = preference!!.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    fun getInt(key: String, defVal: Int) = preference!!.getInt(key, defVal)

    fun saveBoolean(key: String, value: Boolean) {
        val editor = preference!!.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    fun getBoolean(key: String, defVal: Boolean) = preference!!.getBoolean(key, defVal)
}
