/*
 * Builds the launch screen: reads an optional push payload from the intent, connects the
 * activity-scoped SplashViewModel's navigator and toast streams to this activity, and adds the
 * fragment on first creation only.
 */
package com.garretro.main.module.splash

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.alipush.Push
import com.garretro.base.base.BaseActivity
import com.garretro.main.R

/**
 * The launcher: hosts SplashFragment, which logs in with the saved account, and opens home or login.
 */
@Route(path = "/main/splash")
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        // Null when no push extra was sent; SplashObserver receives it either way.
        val push: Push? = intent.getParcelableExtra("extra_data_push")
        val viewModel = ViewModelProviders.of(this).get(SplashViewModel::class.java)
        viewModel.navigator.observe(this, SplashObserver<Any>(this, push))
        viewModel.toast.observe(this, Observer { it?.let { text -> showToast(text) } })
        // On recreation the fragment manager restores the fragment already added, so it is not
        // created again.
        if (savedInstanceState == null) {
            findOrCreateViewFragment(R.id.container) { SplashFragment.newInstance() }
        }
    }

    override fun isBindEventBus(): Boolean = false

    override fun transitionAnim(): Boolean = false
}
