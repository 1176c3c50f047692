/*
 * Holds one app-wide OkHttp client and Retrofit instance and hands out cached Retrofit service
 * proxies. The OkHttp client is built once in init with common headers, body logging and a cookie
 * jar backed by persisted preferences. Retrofit wraps that client with Gson conversion and RxJava2
 * call adapters against the environment's base URL. reset drops the cached proxies and rebuilds
 * Retrofit from the current base URL, keeping the same OkHttp client and cookies.
 */
package com.garretro.base.networker

import android.support.v4.util.ArrayMap

import com.garretro.base.environment.Environment
import com.garretro.base.networker.cookie.CookieJarImpl
import com.garretro.base.networker.cookie.store.PersistentCookieStore
import com.garretro.base.utils.SPHelper

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class HttpClient private constructor() {
    private val mServiceMap: ArrayMap<Class<*>, Any?> = ArrayMap()
    private var retrofit: Retrofit?
    private val okHttpClient: OkHttpClient
    private val cookieStore: PersistentCookieStore = PersistentCookieStore(SPHelper.cookiePreference)

    init {
        val logging: HttpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY level writes headers and full bodies of every request and response to the log.
        logging.level = HttpLoggingInterceptor.Level.BODY
        // Logging is an application interceptor, so it runs before the network interceptor and the
        // logged request does not show the headers that NetworkInterceptor adds.
        okHttpClient = OkHttpClient.Builder()
                .addNetworkInterceptor(NetworkInterceptor())
                .addInterceptor(logging)
                .cookieJar(CookieJarImpl(cookieStore))
                .build()
        retrofit = Retrofit.Builder()
                .baseUrl(Environment.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
    }

    /**
     * The holder object is initialised on first access of instance, so the client is built lazily
     * and only once.
     */
    private object SingletonHolder {
        val httpClient: HttpClient = HttpClient()
    }

    companion object {
        val instance: HttpClient
            get() = HttpClient.SingletonHolder.httpClient
    }

    fun getOkHttpClient(): OkHttpClient {
        return okHttpClient
    }

    fun getCookieStore() :PersistentCookieStore{
        return cookieStore
    }
    /**
     * On a cache miss the service proxy is created and stored, so later calls with the same
     * interface class return that same proxy.
     */
    fun <T> getApi(clazz: Class<T>): T {
        var obj: Any? = mServiceMap.get(clazz)
        if (obj == null) {
            obj = if (retrofit != null) retrofit!!.create(clazz) else null
            mServiceMap.put(clazz, obj)
        }
        return clazz.cast(obj)
    }
    fun reset() {
        retrofit = null
        // Clearing the cache is needed, or getApi would keep returning proxies bound to the
        // previous base URL.
        mServiceMap.clear()
        retrofit = Retrofit.Builder()
                .baseUrl(Environment.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
    }
}
