/*
 * Network interceptor that sets the platform name and the app's version name as headers on each
 * outgoing request, replacing any existing values.
 */
package com.garretro.base.networker

import com.garretro.base.base.BaseApplication
import com.garretro.base.utils.AppUtils

import okhttp3.Interceptor
import okhttp3.Response

class NetworkInterceptor : Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
                .header("Dm-Phone-Type", "android")
                .header("Dm-App-Version", AppUtils.getAppVersionName(BaseApplication.getInstance()))
                .build()
        return chain.proceed(request)
    }
}
