/*
 * Success callback for the password-change request. Any result, whatever its content, counts as
 * success and calls changeSuccess on the fragment's view model.
 */
package com.garretro.account.module.change

import com.garretro.base.bean.RespResult

import io.reactivex.functions.Consumer

class ChangePwdResultConsumer constructor(private val listener: ChangePwdClickListener) :
    Consumer<RespResult<Any>> {

    override fun accept(t: RespResult<Any>) {
        listener.fragment.viewModel!!.changeSuccess()
    }
}
