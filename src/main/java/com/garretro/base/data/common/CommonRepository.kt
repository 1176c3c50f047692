/*
 * Implements the token source over CommonApi and holds one lazily created shared instance. get()
 * builds that instance from HttpClient on first use. getOssToken turns the raw response body into
 * text. reset() clears the stored instance so the next get() builds a new one.
 */
package com.garretro.base.data.common

import com.garretro.base.data.api.CommonApi
import com.garretro.base.networker.HttpClient
import io.reactivex.Single

class CommonRepository(
    private val api: CommonApi
) : CommonDataSource {
    companion object {
        @Volatile
        private var mInstance: CommonRepository? = null
        fun get(): CommonRepository {
            if (mInstance == null) {
                synchronized(this) {
                    if (mInstance == null) {
                        mInstance = CommonRepository(
                            HttpClient.instance.getApi(CommonApi::class.java)
                        )
                    }
                }
            }
            return mInstance!!
        }
    }

    override fun getOssToken(): Single<String> {
        // string() reads the whole body as text, which is then emitted as a new Single.
        return api.ossToken().flatMap { Single.just(it.string().toString()) }
    }

    fun reset() {
        mInstance = null
    }
}
