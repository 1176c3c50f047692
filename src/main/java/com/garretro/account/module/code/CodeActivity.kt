/*
 * Sets up the SMS-code screen. The activity-scoped CodeViewModel gets the phone from the
 * extra_data_phone extra and is reset before the observers and CodeFragment are attached. The
 * toolbar's back arrow finishes the activity.
 */
package com.garretro.account.module.code

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.account.R
import com.garretro.base.base.BaseActivity

/**
 * Hosts CodeFragment for the phone handed in as extra_data_phone.
 */
@Route(path = "/account/code")
class CodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.code_activity)
        findViewById<Toolbar>(R.id.tb_title).setNavigationOnClickListener { finish() }
        // ViewModelProviders.of(this) scopes the model to this activity, so it outlives a
        // configuration change.
        val viewModel = ViewModelProviders.of(this).get(CodeViewModel::class.java)
        // This runs on every onCreate and reassigns telephone from the intent. A missing extra
        // makes it null.
        viewModel.telephone = intent.getStringExtra("extra_data_phone")
        // The label and the countdown colour start in their idle state.
        viewModel.resetView()
        viewModel.navigator.observe(this, CodeActivityNavigateObserver<Any>(this))
        viewModel.toast.observe(this, CodeActivityToastObserver<Any>(this))
        findOrCreateViewFragment(R.id.container) { CodeFragment.newInstance() }
    }

    override fun isBindEventBus(): Boolean = false
}
