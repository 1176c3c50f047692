/*
 * Handles the change-password button. It validates the form through the view model, then sends MD5
 * hashes of the old and new passwords and gives the subscription to the fragment.
 */
package com.garretro.account.module.change

import android.view.View

import com.garretro.base.data.account.remote.AccountRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.base.utils.EncryptUtils

class ChangePwdClickListener constructor(val fragment: ChangePwdFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel!!
        // checkPwd posts its own toast when it fails, so the click just stops here.
        if (!viewModel.checkPwd()) {
            return
        }
        val single = AccountRepository.get()
            .changePwd(EncryptUtils.MD5(viewModel.old.get())!!, EncryptUtils.MD5(viewModel.new.get())!!)
            .compose(RxSchedulersHelper.ioToMain())

        // On success, ChangePwdResultConsumer calls changeSuccess. Errors go to
        // ChangePwdErrorHandler.
        fragment.addSubscription(single.subscribe(ChangePwdResultConsumer(this), ChangePwdErrorHandler()))
    }
}
