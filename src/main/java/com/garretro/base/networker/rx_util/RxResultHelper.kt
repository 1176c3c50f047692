/*
 * Turns a server answer into either itself or a failed Single, decided by its status code. Both
 * transformers route through checked, which hands RESP_SUCCESS on unchanged.
 */
package com.garretro.base.networker.rx_util

import com.garretro.base.arch.LoginError
import com.garretro.base.bean.RespResult
import com.garretro.base.networker.exception.RespException
import io.reactivex.Single
import io.reactivex.SingleTransformer

object RxResultHelper {

    /** Passes a successful answer on; any other status becomes a RespException. */
    @JvmStatic
    fun <T : RespResult<*>> handleResult(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream.flatMap { checked(it) }
    }

    /** Like handleResult, then hands on the answer's data. */
    @JvmStatic
    fun <D, R : RespResult<D>> handleResultType(): SingleTransformer<R, D> = SingleTransformer { upstream ->
        upstream.flatMap { checked(it) }.map { it.data!! }
    }

    private fun <T : RespResult<*>> checked(result: T): Single<T> {
        if (result.statusCode == RespResult.RESP_SUCCESS) {
            return Single.just(result)
        }
        if (result.statusCode == RespResult.ERROR_TIMEOUT_SERVICE) {
            // A service timeout starts a login retry, but this answer still fails.
            LoginError.retryLogin()
        }
        // The RespException carries the status code and the server's message.
        return Single.error(RespException(result.statusCode, result.msg))
    }
}
