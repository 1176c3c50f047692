/*
 * Hosts the forgot-password screen: it inflates forget_fragment and binds the activity-scoped
 * ForgetVM to the layout as vm, so the layout's bindings drive that model.
 */
package com.garretro.account.module.forget

import android.arch.lifecycle.ViewModelProviders
import com.garretro.account.R
import com.garretro.account.databinding.ForgetFragmentBinding
import com.garretro.base.base.MvvmBaseFragment

/**
 * 忘记密码 Fragment
 */
class ForgetFragment : MvvmBaseFragment<ForgetVM, ForgetFragmentBinding>() {

    override fun getLayoutId() = R.layout.forget_fragment

    override fun isBindEventBus() = false

    override fun initViewModel() {
        // The model comes from the activity's ViewModelProvider, so the activity and its fragments
        // share one ForgetVM instance.
        viewModel = ViewModelProviders.of(activity!!).get(ForgetVM::class.java)
        mBinding?.vm = viewModel
    }

    companion object {

        fun newInstance() = ForgetFragment()
    }

}
