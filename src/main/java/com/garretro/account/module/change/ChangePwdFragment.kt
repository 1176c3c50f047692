/*
 * Fragment for changing the password. It binds its layout to a ChangePwdViewModel and attaches
 * ChangePwdClickListener to the change button.
 */
package com.garretro.account.module.change

import android.arch.lifecycle.ViewModelProviders
import android.widget.TextView

import com.garretro.account.R
import com.garretro.account.databinding.ChangePwdFragmentBinding
import com.garretro.base.base.MvvmBaseFragment

class ChangePwdFragment : MvvmBaseFragment<ChangePwdViewModel, ChangePwdFragmentBinding>() {
    companion object {
        fun newInstance(): ChangePwdFragment = ChangePwdFragment()
    }

    override fun isBindEventBus(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.change_pwd_fragment
    }

    override fun initViewModel() {
        // Scoped to the host activity, so the fragment shares one instance with anything that
        // requests it from that activity. init() loads the cached password that checkPwd compares
        // against.
        viewModel = ViewModelProviders.of(activity!!)[ChangePwdViewModel::class.java]
        mBinding?.vm = viewModel
        viewModel?.init()
    }

    override fun initListener() {
        view!!.findViewById<TextView>(R.id.btn_change).setOnClickListener(ChangePwdClickListener(this))
    }
}
