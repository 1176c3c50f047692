/*
 * Stores the cookies a response URL set and returns the cookies to send to a request URL.
 */
package com.garretro.base.networker.cookie.store

import okhttp3.Cookie
import okhttp3.HttpUrl

interface CookieStore {
    fun saveCookie(url: HttpUrl, cookies: List<Cookie>)

    fun loadCookie(url: HttpUrl): MutableList<Cookie>
}
