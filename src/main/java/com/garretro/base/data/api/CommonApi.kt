/*
 * Retrofit declaration of one endpoint whose token response arrives as a raw body.
 */
package com.garretro.base.data.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET

interface CommonApi {
    @GET("get_token.js.html")
    fun ossToken(): Single<ResponseBody>
}
