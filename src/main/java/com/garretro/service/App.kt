/*
 * Application entry point that initialises the Bugly SDK right after the base application starts.
 */
package com.garretro.service

import com.garretro.base.base.BaseApplication
import com.tencent.bugly.Bugly

class App : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        initBugly()
    }

    private fun initBugly() {
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false)
    }
}
