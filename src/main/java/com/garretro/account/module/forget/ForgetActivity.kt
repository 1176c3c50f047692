/*
 * Sets up the forgot-password screen. It takes its layout and ForgetVM class from the base
 * activity's contract, observes only the navigator, and places ForgetFragment in the container.
 */
package com.garretro.account.module.forget

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.account.R
import com.garretro.account.databinding.ForgetActivityBinding
import com.garretro.base.base.MvvmBaseActivity

/**
 * Hosts ForgetFragment; the next step opens the SMS code screen for the phone.
 */
@Route(path = "/account/forget")
class ForgetActivity : MvvmBaseActivity<ForgetVM, ForgetActivityBinding>() {

    override fun getLayoutId() = R.layout.forget_activity

    override val getVMClass: Class<ForgetVM> = ForgetVM::class.java

    override fun initView() {
        // No toast observer is registered on this screen.
        viewModel?.navigator?.observe(this, ForgetNavigationObserver<Any>(this))
        findOrCreateViewFragment(R.id.container) { ForgetFragment.newInstance() }
    }

    override fun isBindEventBus(): Boolean = false
}
