package com.garretro.base.environment

import com.garretro.base.R
import com.garretro.base.base.BaseApplication
import com.garretro.base.data.account.remote.AccountRepository
import com.garretro.base.data.common.CommonRepository
import com.garretro.base.data.order.OrderRepository
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.networker.HttpClient
import com.garretro.base.utils.SPHelper

/**
 * The server the app talks to: release or study. The base URLs are settings (res/values/environment.xml,
 * or the system properties environment.release and environment.study); the choice is kept in the
 * preferences.
 */
object Environment {
    private const val KEY_STUDY = "environment_study"
    private var releaseUrl = ""
    private var studyUrl = ""
    private var study = false

    @JvmStatic
    fun init() {
        val app = BaseApplication.getInstance()
        releaseUrl = System.getProperty("environment.release") ?: app.getString(R.string.environment_release)
        studyUrl = System.getProperty("environment.study") ?: app.getString(R.string.environment_study)
        study = SPHelper.getBoolean(KEY_STUDY, false)
    }

    @JvmStatic
    fun getBaseUrl(): String = if (study) studyUrl else releaseUrl

    @JvmStatic
    fun isStudy(): Boolean = study

    /** Switches release and study, and rebuilds what was bound to the old base URL. */
    @JvmStatic
    fun switchEnvironment() {
        study = !study
        SPHelper.saveBoolean(KEY_STUDY, study)
        HttpClient.instance.reset()
        AccountRepository.get().reset()
        TaskRepository.get().reset()
        OrderRepository.get().reset()
        CommonRepository.get().reset()
    }

    @JvmStatic
    fun getAliPushAppKey(): String = BaseApplication.getInstance().getString(R.string.alipush_app_key)

    @JvmStatic
    fun getAliPushAppSecret(): String = BaseApplication.getInstance().getString(R.string.alipush_app_secret)
}
