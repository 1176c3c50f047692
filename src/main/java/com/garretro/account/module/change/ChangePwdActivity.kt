/*
 * Sets up the change-password screen. It takes its layout and its ChangePwdViewModel class from
 * the base activity's contract, observes the view model's navigator and toast, and places
 * ChangePwdFragment in the container.
 */
package com.garretro.account.module.change

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.account.R
import com.garretro.account.databinding.ChangePwdActivityBinding
import com.garretro.base.base.MvvmBaseActivity

/**
 * Hosts ChangePwdFragment; after the change the login screen opens with the saved phone.
 */
@Route(path = "/account/changePwd")
class ChangePwdActivity : MvvmBaseActivity<ChangePwdViewModel, ChangePwdActivityBinding>() {

    override fun getLayoutId() = R.layout.change_pwd_activity

    override val getVMClass: Class<ChangePwdViewModel> = ChangePwdViewModel::class.java

    override fun initView() {
        // viewModel is nullable here, so if it is null neither observer is registered, but the
        // fragment is still placed.
        viewModel?.navigator?.observe(this, ChangePwdNavigatorObserver<Any>(this))
        viewModel?.toast?.observe(this, ChangePwdErrorObserver(this))
        findOrCreateViewFragment(R.id.container) { ChangePwdFragment.newInstance() }
    }

    override fun isBindEventBus(): Boolean = false
}
