/*
 * Fragment that holds the phone-number form: it binds the shared InfoEnterNumberVM to its layout
 * and hands clicks on the next button to the lookup handler.
 */
package com.garretro.order.module.user.number

import android.arch.lifecycle.ViewModelProviders
import android.widget.TextView

import com.garretro.base.base.MvvmBaseFragment
import com.garretro.order.R
import com.garretro.order.databinding.InfoEnterNumberFragmentBinding

/**
 * A simple [Fragment] subclass.
 */
class InfoEnterNumberFrag : MvvmBaseFragment<InfoEnterNumberVM, InfoEnterNumberFragmentBinding>() {
    override fun getLayoutId(): Int = R.layout.info_enter_number_fragment

    override fun initViewModel() {
        // Scoping to the host activity gives the fragment and the activity the same
        // InfoEnterNumberVM instance; activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(InfoEnterNumberVM::class.java)
        mBinding?.vm = viewModel
    }

    override fun isBindEventBus(): Boolean = false

    override fun iniView() {
    }

    override fun initListener() {
        // view!! requires the fragment's view to exist when this runs.
        view!!.findViewById<TextView>(R.id.tv_next).setOnClickListener(InfoEnterNumberFragInitListener(this))
    }

    companion object {
        fun newInstance() = InfoEnterNumberFrag()
    }
}
