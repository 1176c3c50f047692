/*
 * Holds the bound password and confirm fields plus the phone number, validates them, and builds
 * the set-password request. Calls must come in order. setNewPassword caches the checked password
 * in mPassword. After the request succeeds, setPwdSuccess reads that cache and telephone to save
 * both to AccountCache. It then posts a success toast and sets the navigator to the login path
 * with the phone.
 */
package com.garretro.account.module.password

import android.app.Application
import android.databinding.ObservableField

import com.garretro.account.R
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.RespResult
import com.garretro.base.data.account.local.AccountCache
import com.garretro.base.data.account.remote.AccountRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.base.utils.EncryptUtils

import io.reactivex.Single

class SetPasswordViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Filled only by checkPassword; setPwdSuccess asserts it non-null, so it must follow a
     * validated setNewPassword.
     */
    private var mPassword: String? = null

    /**
     * Must be set before setNewPassword or setPwdSuccess, both of which assert it non-null.
     */
    var telephone: String? = null
    val password = ObservableField<String>()
    val confirm = ObservableField<String>()

    /**
     * 校验密码
     */
    private fun checkPassword(): Boolean {
        mPassword = password.get()
        // Length must be 6 to 20 inclusive, so 5 characters are rejected and 20 are accepted.
        if (mPassword == null || mPassword!!.length < 6 || mPassword!!.length > 20) {
            toast.value = context.getString(R.string.not_enough_password)
            return false
        }
        // Compared by value; a null confirm field never matches a valid password.
        if (mPassword != confirm.get()) {
            toast.value = context.getString(R.string.new_pwd_with_confirm_diff)
            return false
        }
        return true
    }

    fun setNewPassword(): Single<RespResult<Any>>? {
        return if (checkPassword()) {
            // The server receives the MD5 of the password, while setPwdSuccess stores the plain
            // value locally.
            AccountRepository.get().setPassword(telephone!!, EncryptUtils.MD5(mPassword)!!)
                .compose(RxSchedulersHelper.ioToMain())
        } else null
    }

    fun setPwdSuccess() {
        AccountCache.savePhone(telephone!!)
        AccountCache.savePassword(mPassword!!)

        toast.value = context.getString(R.string.set_pwd_success)

        // The phone becomes the navigator data that NavigationObserver passes to the login page.
        navigator.setData("/account/login", telephone)
    }
}
