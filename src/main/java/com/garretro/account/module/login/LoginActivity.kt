/*
 * Sets up the login screen. The activity-scoped LoginViewModel is observed for navigation and
 * toasts, and its telephone and password fields are filled from optional extras before
 * LoginFragment is placed.
 */
package com.garretro.account.module.login

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.account.R
import com.garretro.base.base.BaseActivity

/**
 * Hosts LoginFragment; a phone (and password) handed in by the caller fills the form.
 */
@Route(path = "/account/login")
class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
        val viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        viewModel.navigator.observe(this, LoginNavigationObserver<Any>(this))
        viewModel.toast.observe(this, LoginToastObserver<Any>(this))
        // A missing extra leaves the field as it is. A present one is written on every onCreate,
        // so after recreation it replaces whatever was typed.
        intent.getStringExtra("extra_data_phone")?.let { viewModel.telephone.set(it) }
        intent.getStringExtra("extra_data_password")?.let { viewModel.password.set(it) }
        findOrCreateViewFragment(R.id.container) { LoginFragment.newInstance() }
    }

    override fun isBindEventBus(): Boolean = false
}
