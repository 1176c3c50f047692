/*
 * Settings fragment: it shows the app version and settings actions bound to SetViewModel, and asks
 * for confirmation before logging out. The view model is scoped to the host activity, which
 * performs the navigation the view model requests.
 */
package com.garretro.main.module.set

import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.dialogs.CenterDialog
import com.garretro.main.R
import com.garretro.main.databinding.FragmentSetBinding
import kotlinx.android.synthetic.main.fragment_set.*

class SetFragment : MvvmBaseFragment<SetViewModel, FragmentSetBinding>() {

    companion object {
        fun newInstance() = SetFragment()
    }

    // Created on the first logout tap, reused on later taps, and released when the view is
    // destroyed.
    private var logOutDialog: CenterDialog? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_set
    }

    override fun initViewModel() {
        // The view model is scoped to the activity, not this fragment, so SetActivity observes the
        // same instance; init() then fills in the version text.
        viewModel = ViewModelProviders.of(activity!!).get(SetViewModel::class.java)
        mBinding!!.vm = viewModel
        viewModel!!.init()
    }


    override fun initListener() {
        //退出登录
        btn_logout.setOnClickListener {
            // The positive button only calls logout(); navigating to login is left to the
            // activity's observer.
            logOutDialog = logOutDialog ?: CenterDialog(context!!).setTitleText(getString(R.string.logout))
                .setPositive(null, DialogInterface.OnClickListener { dialog, which -> viewModel!!.logout() })
            logOutDialog?.show()
        }
    }


    private fun nullLogoutDialog() {
        logOutDialog?.let {
            if (it.isShowing) it.cancel()
            logOutDialog = null
        }
    }

    override fun onDestroyView() {
        // The dialog is closed and dropped before the view is torn down, so a dialog that is still
        // showing does not outlive its view.
        nullLogoutDialog()
        super.onDestroyView()
    }


    override fun isBindEventBus(): Boolean {
        return false
    }
}
