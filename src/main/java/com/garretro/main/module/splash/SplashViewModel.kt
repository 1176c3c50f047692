/*
 * Holds the splash flow's state and navigation. toHome records whether the silent login succeeded,
 * and delayHome supplies the splash timer. toLogin and toHome write the target route, plus the
 * login data for home, to the inherited navigator that observers turn into screen changes. next()
 * applies the same decision as the fragment about attempting login, but hands the login Single or
 * the delay branch to callbacks from the caller instead of subscribing itself.
 */
package com.garretro.main.module.splash

import android.app.Application
import android.text.TextUtils
import com.garretro.base.alipush.PushUtils
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.account.Login
import com.garretro.base.data.ParamsManager
import com.garretro.base.data.account.local.AccountCache
import com.garretro.base.data.account.remote.AccountRepository
import com.garretro.base.environment.Environment
import com.garretro.base.utils.AppUtils
import com.garretro.base.utils.DisplayUtil
import com.garretro.base.utils.EncryptUtils
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class SplashViewModel constructor(application: Application) : BaseViewModel(application) {

    var toHome = false

    companion object {
        /**
         * The splash delay in milliseconds, which is 1.5 seconds.
         */
        const val SPLASH_DELAY = 1500L
    }

    fun delayHome(): Observable<Long> {
        return Observable.timer(SPLASH_DELAY, TimeUnit.MILLISECONDS)
    }

    fun next(login: (Single<Login>) -> Unit, delay: () -> Unit) {
        val phone = AccountCache.getPhone()
        val password = AccountCache.getPassword()
        // Login is skipped when the phone or password is empty or the study environment is active.
        // With saved credentials in study mode, the push account is unbound first.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password) || Environment.isStudy()) {
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                PushUtils.unbindAccount()
            }
            toHome = false
            delay.invoke()
        } else {
            val display = DisplayUtil.getDisplayString(context)
            val version = AppUtils.getAppVersionName(context)
            // The caller receives the login Single and decides how and when to subscribe to it.
            login.invoke(
                AccountRepository.get().login(
                    phone,
                    EncryptUtils.MD5(password),
                    ParamsManager.loginBody(display, version)
                )
            )
        }
    }

    fun loginSuccess() {
        toHome = true
        AppUtils.saveUserId()
    }

    fun loginFail(msg: String) {
        // Clearing toHome sends the later navigation to the login screen, and the server message
        // is shown through the inherited toast value.
        toHome = false
        toast.value = msg
    }

    fun toLogin() {
        navigator.path = "/account/login"
    }

    fun toHome(login: Login?) {
        navigator.setData("/main/home", login)
    }

}
