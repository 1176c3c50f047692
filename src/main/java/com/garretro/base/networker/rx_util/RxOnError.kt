/*
 * RxJava error consumer that turns any throwable into an error code and message, then passes them
 * to the subclass's onError.
 */
package com.garretro.base.networker.rx_util

import android.text.TextUtils

import com.garretro.base.bean.RespResult
import com.garretro.base.networker.exception.RespException

import io.reactivex.functions.Consumer

abstract  class RxOnError : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        var msg = ""
        var errCode = -1
        // A RespException keeps -1 and an empty message unless its msg is non-empty, while any
        // other throwable, null included, maps to NET_ERROR.
        if (e is RespException) {
            if (!TextUtils.isEmpty(e.msg)) {
                msg = e.msg!!
                errCode = e.errCode
            }
        } else {
            errCode = RespResult.NET_ERROR
            msg = "网络错误，请检查网络"
        }
        e?.printStackTrace()
        onError(errCode, msg)
    }

    protected abstract fun onError(code: Int, msg: String)
}
