/*
 * Sets up the set-password screen. The activity-scoped SetPasswordViewModel gets the phone from
 * the extra_data_phone extra, is observed for navigation and toasts, and is shared with
 * SetPasswordFragment in the container. The toolbar's back arrow finishes the activity.
 */
package com.garretro.account.module.password

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.account.R
import com.garretro.base.base.BaseActivity

/**
 * Hosts SetPasswordFragment for the phone handed in as extra_data_phone.
 */
@Route(path = "/account/setPwd")
class SetPasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.set_password_activity)
        findViewById<Toolbar>(R.id.tb_title).setNavigationOnClickListener { finish() }
        val viewModel = ViewModelProviders.of(this).get(SetPasswordViewModel::class.java)
        // Unlike the login screen, this assigns directly, so a missing extra sets telephone to
        // null.
        viewModel.telephone = intent.getStringExtra("extra_data_phone")
        viewModel.navigator.observe(this, NavigationObserver<Any>(this))
        viewModel.toast.observe(this, ToastObserver<Any>(this))
        findOrCreateViewFragment(R.id.container) { SetPasswordFragment.newInstance() }
    }

    override fun isBindEventBus(): Boolean = false
}
