/*
 * Shows the set-password form, bound to a SetPasswordViewModel shared with the host activity.
 * Clicking the set button asks the view model for the request and subscribes to it. On success it
 * calls setPwdSuccess, which stores the credentials and triggers navigation. On failure it shows
 * the error message as a toast. The subscription is handed to addSubscription.
 */
package com.garretro.account.module.password

import android.arch.lifecycle.ViewModelProviders
import android.view.View
import android.widget.TextView

import com.garretro.account.R
import com.garretro.account.databinding.SetPasswordFragmentBinding
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.networker.rx_util.RxOnError

class SetPasswordFragment : MvvmBaseFragment<SetPasswordViewModel, SetPasswordFragmentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.set_password_fragment
    }

    override fun isBindEventBus(): Boolean = false

    override fun initViewModel() {
        // Scoped to the activity rather than the fragment, so the activity's toast and navigation
        // observers watch this same instance.
        viewModel = ViewModelProviders.of(activity!!).get(SetPasswordViewModel::class.java)
        mBinding?.vm = viewModel
    }

    override fun initListener() {
        view!!.findViewById<TextView>(R.id.btn_set).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                viewModel?.apply {
                    // setNewPassword returns null when validation fails, so ?.subscribe makes no
                    // request; the view model has already posted the reason as a toast.
                    this@SetPasswordFragment.addSubscription(setNewPassword()
                        ?.subscribe({
                            setPwdSuccess()
                        }, object : RxOnError() {
                            override fun onError(code: Int, msg: String) {
                                // msg comes from RxOnError's handling of the failed request.
                                showToast(msg)
                            }
                        }))
                }
            }
        })
    }

    companion object {

        fun newInstance(): SetPasswordFragment {
            return SetPasswordFragment()
        }
    }

}
