/*
 * Declares the account operations (login, verification codes, password changes, user info and
 * avatar change), each returning an RxJava Single. AccountRepository implements them over
 * AccountApi.
 */
package com.garretro.base.data.account.remote

import com.garretro.base.bean.RespResult
import com.garretro.base.bean.account.Code
import com.garretro.base.bean.account.Login
import com.garretro.base.bean.account.User

import io.reactivex.Single

import okhttp3.RequestBody

interface AccountDataSource {

    /**
     * body is a prebuilt RequestBody sent along with phone and password.
     */
    fun login(phone: String, password: String, body: RequestBody) : Single<Login>

    fun verifyCode(phone: String, code: String, number: String) : Single<RespResult<Any>>

    fun changePwd(old: String, new: String) : Single<RespResult<Any>>

    fun getCode(phone : String) : Single<Code>
    fun setPassword(phone: String, password: String) : Single<RespResult<Any>>
    fun getUserInfo(): Single<User>
    fun changeUserIcon(userId: String?, iconUrl: String?): Single<RespResult<Any>>

}
