/*
 * Shows the settlement-complete screen by binding the activity-scoped SettleCompleteVM to the
 * layout and writing the paid cost into tv_paid once the view exists.
 */
package com.garretro.task.module.settle.complete

import android.arch.lifecycle.ViewModelProviders
import android.widget.TextView
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.task.R
import com.garretro.task.databinding.SettleCompleteFragmentBinding

class SettleCompleteFrag : MvvmBaseFragment<SettleCompleteVM, SettleCompleteFragmentBinding>() {

    companion object {
        fun newInstance() = SettleCompleteFrag()
    }

    override fun getLayoutId() = R.layout.settle_complete_fragment

    override fun initViewModel() {
        // Getting the view model from the activity's provider means this fragment shares one
        // instance with the activity, so an mCost set there is read here.
        viewModel = ViewModelProviders.of(activity!!).get(SettleCompleteVM::class.java)
        mBinding?.vm = viewModel
    }

    override fun iniView() {
        // If mCost is still null when the view is built, tv_paid keeps its layout text.
        val cost = viewModel?.mCost
        if (cost != null) {
            val textView = view!!.findViewById<TextView>(R.id.tv_paid)
            textView.text = cost.cost
        }

    }

    override fun isBindEventBus() = false

}
