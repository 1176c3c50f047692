/*
 * Holds the state of the code-entry screen: the phone number, the typed code, the hint text and
 * the countdown button's colour. Requesting a code greys the button and returns a Single from the
 * account repository. On success the returned identifyNumber is stored, and verifyCode only builds
 * a request once it is present. Results reach the screen through the inherited toast and navigator
 * values.
 */
package com.garretro.account.module.code

import android.app.Application
import android.databinding.ObservableField
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import com.garretro.account.R
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.RespResult
import com.garretro.base.bean.account.Code
import com.garretro.base.data.account.remote.AccountRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import io.reactivex.Single

class CodeViewModel(application: Application) : BaseViewModel(application) {

    val code = ObservableField<String>()//验证码
    val send = ObservableField<String>()
    /**
     * Set only by getCodeSuccess, so it stays null until a code request succeeds; checkCode treats
     * null as no code requested yet.
     */
    private var number: String? = null
    var telephone: String? = null
    val color = ObservableField<Int>()

    val codeRequest: Single<Code>
        get() {
            color.set(ContextCompat.getColor(context, R.color.color_BFC3CF))
            // telephone must be set before this getter is read, or the non-null assertion throws.
            return AccountRepository.get().getCode(telephone!!)
                    .compose(RxSchedulersHelper.ioToMain())
        }


    fun verifyCode(): Single<RespResult<Any>?>? {
        return if (checkCode()) {
            AccountRepository.get()
                    .verifyCode(telephone!!, code.get()!!, number!!)
                    .compose(RxSchedulersHelper.ioToMain())
        } else {
            null
        }

    }

    private fun checkCode(): Boolean {

        if (TextUtils.isEmpty(code.get())) {
            toast.value = context.getString(R.string.pls_input_code)
            return false
        }

        if (TextUtils.isEmpty(number)) {
            toast.value = context.getString(R.string._get_input_code)
            return false
        }

        return true
    }


    //验证码获取成功
    fun getCodeSuccess(codeBean: Code) {
        number = codeBean.identifyNumber
        send.set(context.getString(R.string.sended_to, telephone))
        toast.value = context.getString(R.string.get_input_code_success)
    }

    //验证码获取失败
    fun getCodeFail(msg: String) {
        toast.value = msg
    }

    //倒计时结束
    fun resetView() {
        send.set(context.getString(R.string.send_to, telephone))
        color.set(ContextCompat.getColor(context, R.color.color_4C7BFF))
    }

    fun verifyCodeSuccess() {

        // Passes the phone number to the password route as the navigation data.
        navigator.setData("/account/setPwd", telephone)
    }

    fun verifyCodeFail(msg: String) {
        toast.value = msg
    }
}
