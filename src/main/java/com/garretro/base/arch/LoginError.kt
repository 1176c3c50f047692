/*
 * Sends the user back to the login screen once after a login failure, unbinding the push account
 * and prefilling the cached phone and password.
 */
package com.garretro.base.arch

import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.alipush.PushUtils
import com.garretro.base.arouter.SimpleNavigationCallback
import com.garretro.base.data.account.local.AccountCache
import com.garretro.base.utils.ActivityStack

object LoginError {

    /**
     * Set after a login redirect is issued, so later calls to retryLogin do nothing.
     */
    var startLogin = false

    @JvmStatic
    fun retryLogin() {
        if (!startLogin) {
            PushUtils.unbindAccount()
            // Navigating with a null context needs FLAG_ACTIVITY_NEW_TASK; on arrival,
            // ActivityStack.finishAll() is called.
            ARouter.getInstance()
                    .build("/account/login")
                    .withString("extra_data_phone", AccountCache.getPhone())
                    .withString("extra_data_password", AccountCache.getPassword())
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(null, object : SimpleNavigationCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            ActivityStack.finishAll()
                        }
                    })
            startLogin = true
        }
    }
}
