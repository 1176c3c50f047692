/*
 * Retrofit declarations for the account endpoints: login, current-user lookup, sending and
 * checking a verification code, password reset and change, and icon upload. Each call returns an
 * RxJava Single that emits one parsed response or an error. Most values travel as URL path
 * segments rather than as query or body data.
 */
package com.garretro.base.data.api

import com.garretro.base.bean.RespResult
import com.garretro.base.bean.account.Code
import com.garretro.base.bean.account.Login
import com.garretro.base.bean.account.User
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AccountApi {
    /**
     * The phone and password fill the path placeholders, and a separate request body is posted
     * alongside them.
     */
    @POST("login.js.html/telephone/{telephone}/password/{password}")
    fun login(@Path("telephone") phone: String, @Path("password") password: String, @Body params: RequestBody): Single<Login>

    @GET("get_current_user_realName.js.html")
    fun getUserInfo(): Single<User>

    @GET("push_identify_code.js.html/telephone/{telephone}")
    fun getCode(@Path("telephone") phone: String): Single<Code>

    /**
     * Retrofit binds by annotation name, so the code parameter fills {code} and number fills
     * {number}.
     */
    @GET("verify_identify_code.js.html/telephone/{telephone}/identifyCode/{code}/identifyNumber/{number}")
    fun verifyCode(@Path("telephone") phone: String, @Path("code") code: String, @Path("number") number: String): Single<RespResult<Any>>

    @GET("change_password.js.html/telephone/{telephone}/newPassword/{password}")
    fun setPassword(@Path("telephone") telephone: String, @Path("password") password: String): Single<RespResult<Any>>

    /**
     * The {new} placeholder is bound to the newPwd parameter.
     */
    @GET("change_old_password.js.html/oldPassword/{old}/newPassword/{new}")
    fun changePwd(@Path("old") old: String, @Path("new") newPwd: String): Single<RespResult<Any>>

    @POST("changeUserIcon.html")
    fun changeUserIcon(@Body params: RequestBody): Single<RespResult<Any>>
}
