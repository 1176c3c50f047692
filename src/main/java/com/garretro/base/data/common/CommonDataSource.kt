/*
 * Contract for obtaining the token as a String wrapped in a Single.
 */
package com.garretro.base.data.common

import io.reactivex.Single

interface CommonDataSource {
    fun getOssToken():Single<String>
}
