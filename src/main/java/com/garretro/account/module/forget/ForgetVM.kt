/*
 * Holds the phone number typed on the forgot-password screen, formats it while the user types, and
 * on next() hands the number to the navigator with the code route.
 */
package com.garretro.account.module.forget

import android.app.Application
import android.databinding.ObservableField
import android.widget.EditText
import com.garretro.base.base.BaseViewModel
import com.garretro.base.utils.AppUtils

/**
 * @desc 忘记密码VM
 */
class ForgetVM(application: Application) : BaseViewModel(application) {
    /**
     * Observable Data
     */
    val telephone: ObservableField<String> = ObservableField()

    fun onPhoneChange(view: EditText, charSequence: CharSequence, start: Int, before: Int) {
        AppUtils.formatNumber13(view, charSequence, start, before)
    }

    /**
     * 下一步
     */
    fun next() {
        // Spaces that appear in the field are stripped first, so the receiver gets the number
        // without them.
        navigator.setData("/account/code", formatTelephone())
    }

    /**
     * 去掉手机号中的空格
     */
    private fun formatTelephone(): String =
            "${telephone.get()!!.replace(" ", "")}"

}
