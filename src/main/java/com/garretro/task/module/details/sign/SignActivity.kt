/*
 * Hosts the sign screen, reached through the /task/task_sign route. It inflates sign_activity,
 * names SignVM as its view model class and puts a SignFrag into the container view, with event bus
 * registration turned off.
 */
package com.garretro.task.module.details.sign

import android.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route

import com.garretro.base.base.MvvmBaseActivity
import com.garretro.task.R

@Route(path = "/task/task_sign")
class SignActivity : MvvmBaseActivity<SignVM, ViewDataBinding>() {
    override val getVMClass: Class<SignVM> = SignVM::class.java

    override fun getLayoutId(): Int {
        return R.layout.sign_activity
    }

    override fun isBindEventBus(): Boolean {
        return false
    }

    override fun initView() {
        findOrCreateViewFragment(R.id.container) { SignFrag.newInstance() }
    }

}
