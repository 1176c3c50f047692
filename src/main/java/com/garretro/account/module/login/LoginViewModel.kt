/*
 * Backs the login screen. It holds the phone and password fields, checks them, and builds the
 * login request with an MD5 of the password. After the fragment reports success, it saves the
 * credentials and signals the navigator to open home with the Login result. It also raises a
 * one-shot event that animates the form when the password field gains focus, and it toggles
 * between environments.
 */
package com.garretro.account.module.login

import android.app.Application
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.text.TextUtils
import android.widget.EditText
import com.garretro.account.R
import com.garretro.base.arch.SingleLiveEvent
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.account.Login
import com.garretro.base.data.ParamsManager
import com.garretro.base.data.account.local.AccountCache
import com.garretro.base.data.account.remote.AccountRepository
import com.garretro.base.environment.Environment
import com.garretro.base.utils.AppUtils
import com.garretro.base.utils.DisplayUtil
import com.garretro.base.utils.EncryptUtils
import com.garretro.base.utils.RegexUtils
import com.garretro.base.utils.StringHelper
import io.reactivex.Single

class LoginViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Observable Data
     */
    val telephone: ObservableField<String> = ObservableField()
    val password: ObservableField<String> = ObservableField()
    val study: ObservableBoolean = ObservableBoolean(Environment.isStudy())
    val animated: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /*
     * 记录用户输入的手机号码
     */
    private var mTelephone: String? = null

    /**
     * When the formatted text reaches 13 characters, focus moves to the password field.
     */
    fun onPhoneChange(view: EditText, etPwd: EditText, charSequence: CharSequence, start: Int, before: Int) {
        AppUtils.formatNumber13(view, charSequence, start, before)

        if (charSequence.length == 13) {
            view.clearFocus()
            etPwd.requestFocus()
        }
    }

    /**
     * 登录
     */
    fun login(): Single<Login>? {
        var pwd: String?
        if (checkLogin()) {
            pwd = password.get()
            // checkLogin has just set mTelephone, so it holds the number with its spaces removed.
            return AccountRepository.get().login(mTelephone!!, EncryptUtils.MD5(pwd),
                    ParamsManager.loginBody(DisplayUtil.getDisplayString(context), AppUtils.getAppVersionName(context)))
        }
        return null
    }

    /**
     * 跳转忘记密码界面
     */
    fun forget() {
        navigator.path = "/account/forget"
    }

    /**
     * 注册一个密码框焦点的事件
     */
    fun focusChange(hasFocus: Boolean) {
        // Guards against repeated emissions, so once the value is true, later focus gains do
        // nothing.
        if (hasFocus && animated.value != true)
            animated.value = true
    }

    /**
     * 点击环境
     */
    fun clickEnvironment() {
        // The study flag is flipped here so the UI updates along with the environment switch.
        study.set(!study.get())
        Environment.switchEnvironment()
    }

    /**
     * 校验手机号和密码
     */
    private fun checkLogin(): Boolean {
        // The checks run in order and stop at the first failure, each posting its own toast: empty
        // phone, empty password, bad number format, then a password length outside 6 to 20. For
        // example, 5 or 21 characters fail, while 6 and 20 pass.
        val phoneNumber = telephone.get()
        val pwd = password.get()
        if (TextUtils.isEmpty(phoneNumber)) {
            toast.value = StringHelper.ls(R.string.pls_input_phone)
            return false
        }
        if (TextUtils.isEmpty(pwd)) {
            toast.value = StringHelper.ls(R.string.pls_input_pwd)
            return false
        }
        mTelephone = phoneNumber!!.replace(" ".toRegex(), "")
        if (!RegexUtils.isMobileNumber(mTelephone!!)) {
            toast.value = StringHelper.ls(R.string.wrong_format_telephone)
            return false
        }
        if (pwd!!.length < 6 || pwd.length > 20) {
            toast.value = StringHelper.ls(R.string.not_enough_password)
            return false
        }

        return true
    }

    /**
     * 保存电话号和密码
     */
    fun savePhonePassword(it: Login) {
        val pwd = password.get()
        // mTelephone holds the number from the last successful checkLogin call.
        if (!TextUtils.isEmpty(mTelephone))
            AccountCache.savePhone(mTelephone!!)
        if (!TextUtils.isEmpty(pwd))
            AccountCache.savePassword(pwd!!)
        // 保存用户 id
        AppUtils.saveUserId()

        // Setting non-null data with the home path makes LoginNavigationObserver take its home
        // branch.
        navigator.setData("/main/home", it)
    }
}
