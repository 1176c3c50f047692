/*
 * Adapts a CookieStore to OkHttp's CookieJar, saving cookies from each response and loading them
 * for each request by URL.
 */
package com.garretro.base.networker.cookie

import com.garretro.base.networker.cookie.store.CookieStore

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class CookieJarImpl(private val cookieStore: CookieStore) : CookieJar{
    /**
     * Both methods lock on this jar, so saves and loads through it never interleave.
     */
    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: MutableList<Cookie>) {
        cookieStore.saveCookie(url, cookies)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
        return cookieStore.loadCookie(url)
    }

    init {
        if (cookieStore == null) throw IllegalArgumentException("cookieStore can not be null!")
    }

}
