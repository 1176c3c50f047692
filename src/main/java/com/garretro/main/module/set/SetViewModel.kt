/*
 * Settings view model: it holds the version text and turns each settings action into a navigation
 * request, with the update check as the exception. Logout unbinds the push account, clears the
 * saved password, then asks for the login route, which the activity handles.
 */
package com.garretro.main.module.set

import android.app.Application
import android.databinding.ObservableField
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.alipush.PushUtils
import com.garretro.base.base.BaseViewModel
import com.garretro.base.data.account.local.AccountCache
import com.garretro.base.utils.AppUtils
import com.garretro.base.webview.Web
import com.garretro.main.R
import com.tencent.bugly.beta.Beta

class SetViewModel(application: Application) : BaseViewModel(application) {

    val version = ObservableField<String>()

    fun init() {

        version.set(AppUtils.getAppVersionName(context))
    }


    fun clickDisclaimer() {

        navigation.set("/main/disclaimer")
    }

    fun clickChangePwd() {

        navigation.set("/account/changePwd")
    }

    fun clickCheckUpdate() {

        // Runs Bugly's upgrade check directly; no navigation value is set.
        Beta.checkUpgrade(true, false)
    }

    fun clickPolicyLicense() {

        // Unlike the other actions, this sets a prepared Postcard that carries a Web extra with a
        // title and page URL, not a bare path.
        navigation.value = ARouter.getInstance().build("/common/web")
            .withParcelable(
                "web_extra",
                Web(context.getString(R.string.license_and_policy), "https://help.example/doc/policy_service_pro.html")
            )
    }

    fun logout() {

        PushUtils.unbindAccount()

        AccountCache.savePassword("")

        // This is set last, after push unbinding and clearing the password.
        navigation.set("/account/login")
    }
}
