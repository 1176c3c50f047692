/*
 * Wraps a JSON string in an OkHttp request body typed as UTF-8 application/json.
 */
package com.garretro.base.networker

import okhttp3.MediaType
import okhttp3.RequestBody

object BaseParamsManager {
    fun getRequestJsonBody(json: String): RequestBody {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
    }
}
