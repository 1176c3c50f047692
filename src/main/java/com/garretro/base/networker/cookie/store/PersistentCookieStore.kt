/*
 * Keys are "host|name", so a cookie with the same name from the same host replaces the one before
 * it. The constructor rebuilds the map from the stored strings. saveCookie changes the map and the
 * preferences together. loadCookie filters the map by expiry and Cookie.matches.
 */
package com.garretro.base.networker.cookie.store

import android.content.SharedPreferences
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Keeps cookies in memory and in the cookie preferences, one entry per host and cookie name, so the
 * session survives a restart. Expired cookies are dropped when loaded.
 */
class PersistentCookieStore(private val preferences: SharedPreferences?) : CookieStore {
    /**
     * Keeps insertion order: a replaced key keeps its place, so loadCookie lists cookies in the
     * order they were first saved.
     */
    private val cookies = LinkedHashMap<String, Cookie>()

    init {
        preferences?.all?.forEach { (key, value) ->
            val url = HttpUrl.parse("http://" + key.substringBefore('|') + "/")
            val cookie = if (url != null && value is String) Cookie.parse(url, value) else null
            if (cookie != null) cookies[key] = cookie
        }
    }

    val allCookie: List<Cookie>
        @Synchronized get() = ArrayList(cookies.values)

    @Synchronized
    override fun saveCookie(url: HttpUrl, cookies: List<Cookie>) {
        val editor = preferences?.edit()
        for (cookie in cookies) {
            val key = url.host() + "|" + cookie.name()
            // A cookie that arrives already expired deletes the stored one of the same key.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                this.cookies.remove(key)
                editor?.remove(key)
            } else {
                this.cookies[key] = cookie
                editor?.putString(key, cookie.toString())
            }
        }
        editor?.apply()
    }

    @Synchronized
    override fun loadCookie(url: HttpUrl): MutableList<Cookie> {
        val now = System.currentTimeMillis()
        return cookies.values.filter { it.expiresAt() >= now && it.matches(url) }.toMutableList()
    }
}
