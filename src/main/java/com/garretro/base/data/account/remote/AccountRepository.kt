/*
 * Implements AccountDataSource by forwarding each call to the AccountApi service and passing its
 * Single through RxResultHelper.handleResult(), so every caller gets the same result handling.
 * Instances come from a lazily created shared singleton built on HttpClient's AccountApi. reset
 * drops that instance, so the next get() builds a fresh one.
 */
package com.garretro.base.data.account.remote

import com.garretro.base.bean.RespResult
import com.garretro.base.bean.account.Code
import com.garretro.base.bean.account.Login
import com.garretro.base.bean.account.User
import com.garretro.base.data.ParamsManager
import com.garretro.base.data.api.AccountApi
import com.garretro.base.networker.HttpClient
import com.garretro.base.networker.rx_util.RxResultHelper

import io.reactivex.Single

import okhttp3.RequestBody

class AccountRepository constructor(private val service: AccountApi) :
    AccountDataSource {

    override fun login(phone: String, password: String, body: RequestBody): Single<Login> {
        return service.login(phone, password, body)
            .compose(RxResultHelper.handleResult())
    }

    override fun verifyCode(phone: String, code: String, number: String) : Single<RespResult<Any>> {
        return service.verifyCode(phone, code, number)
            .compose(RxResultHelper.handleResult())
    }

    override fun changePwd(old: String, new: String) : Single<RespResult<Any>>{
        return service.changePwd(old, new)
            .compose(RxResultHelper.handleResult())
    }

    override fun getCode(phone: String) : Single<Code>{
        return service.getCode(phone).compose(RxResultHelper.handleResult())
    }

    override fun setPassword(phone: String, password: String) : Single<RespResult<Any>>{
        return service.setPassword(phone, password).compose(RxResultHelper.handleResult())
    }

    override fun getUserInfo(): Single<User> {
        return service.getUserInfo()
                .compose(RxResultHelper.handleResult())
    }

    /**
     * Unlike the other calls, this one builds its request body here from
     * ParamsManager.changeUserIcon instead of taking it as a parameter.
     */
    override fun changeUserIcon(userId: String?, iconUrl: String?): Single<RespResult<Any>> {
        return service.changeUserIcon(ParamsManager.changeUserIcon(userId, iconUrl))
                .compose(RxResultHelper.handleResult())
    }


    /**
     * Clears the shared companion instance, not just this object; repositories already handed out
     * keep working with their own service.
     */
    fun reset(){
        mInstance = null
    }

    companion object {
        /**
         * Volatile makes the assignment inside the synchronized block visible to threads doing the
         * unlocked first check.
         */
        @Volatile
        private var mInstance: AccountRepository? = null
        fun get(): AccountRepository{
            // Double-checked locking: the first check skips the lock once an instance exists, and
            // the second stops two threads that both saw null from each creating one.
            if(mInstance == null){
                synchronized(this){
                    if(mInstance == null){
                        mInstance = AccountRepository(
                            HttpClient.instance.getApi(AccountApi::class.java)
                        )
                    }
                }
            }
            return mInstance!!
        }
    }

}
