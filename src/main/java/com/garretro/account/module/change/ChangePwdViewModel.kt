/*
 * Holds the change-password form fields and checks them against the password cached by init.
 * Errors and the success message go out through toast. Success clears the cached password and asks
 * for navigation to login with the cached phone number. changePwd builds the same request as the
 * click listener but passes the prepared Single to a callback instead of subscribing.
 */
package com.garretro.account.module.change

import android.app.Application
import android.databinding.ObservableField

import com.garretro.account.R
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.RespResult
import com.garretro.base.data.account.local.AccountCache
import com.garretro.base.data.account.remote.AccountRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.base.utils.EncryptUtils
import com.garretro.base.utils.StringHelper

import io.reactivex.Single

class ChangePwdViewModel(application: Application) : BaseViewModel(application) {

    val new = ObservableField<String>()
    val old = ObservableField<String>()
    val confirm = ObservableField<String>()

    /**
     * Cached password loaded by init(). checkPwd dereferences it with !!, so it throws if init()
     * has not run or the cache returned null.
     */
    private var mPassword: String? = null

    fun init() {
        mPassword = AccountCache.getPassword()
    }

    /**
     * Checks run in order and stop at the first failure, each posting one toast. Old must match
     * the cache, new must be 6 to 20 characters (5 or 21 fail, 6 passes), new must equal confirm,
     * and new must differ from old.
     */
    fun checkPwd(): Boolean {
        if (mPassword!! != old.get()) {
            toast.value = StringHelper.ls(R.string.old_pwd_error)
            return false
        }

        // A null new field becomes empty, so it fails the length check instead of throwing.
        val mNew: String = new.get() ?: ""
        if (mNew.length < 6 || mNew.length > 20) {
            toast.value = StringHelper.ls(R.string.not_enough_password)
            return false
        }

        if (mNew != confirm.get()) {
            toast.value = context.getString(R.string.new_pwd_with_confirm_diff)
            return false
        }

        if (mNew == mPassword) {
            toast.value = StringHelper.ls(R.string.new_old_equal)
            return false
        }

        return true
    }

    fun changePwd(change: (Single<RespResult<Any>>) -> Unit) {
        if (checkPwd()) {
            val single = AccountRepository.get().changePwd(EncryptUtils.MD5(old.get())!!, EncryptUtils.MD5(new.get())!!)
                .compose(RxSchedulersHelper.ioToMain())
            change(single)
        }
    }

    fun changeSuccess() {
        toast.value = StringHelper.ls(R.string.change_pwd_success)
        AccountCache.savePassword("")
        // ChangePwdNavigatorObserver handles this path and passes the phone as extra_data_phone to
        // the login screen.
        navigator.setData("/account/login", AccountCache.getPhone())
    }

}
