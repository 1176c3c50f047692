/*
 * Trace-code fragment shown inside TraceCodeActivity. It gets its view model from the activity's
 * ViewModelProviders scope, so it shares the TraceCodeVM the activity initialised and observes,
 * and binds it to the layout. The activate button subscribes to activeProduct and then shows an
 * ActiveDeviceDialog. On success, the dialog's two buttons call toEnterPhoto or cancelDialog,
 * which update the navigation value the activity reacts to. On failure, the dialog shows the error
 * message.
 */
package com.garretro.task.module.activate.trace

import android.arch.lifecycle.ViewModelProviders
import android.widget.TextView
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.task.R
import com.garretro.task.databinding.TraceCodeFragmentBinding
import com.garretro.task.dialog.ActiveDeviceDialog

class TraceCodeFrag : MvvmBaseFragment<TraceCodeVM, TraceCodeFragmentBinding>() {
    override fun getLayoutId(): Int =  R.layout.trace_code_fragment

    override fun isBindEventBus(): Boolean = false

    override fun initViewModel() {
        // Scoping to the activity rather than this fragment is what makes the instance shared.
        // activity!! throws if the fragment is not attached.
        viewModel  = ViewModelProviders.of(activity!!).get(TraceCodeVM::class.java)
        mBinding?.run {
            vm = viewModel
        }
    }

    override fun initListener() {
        val btnActive = view!!.findViewById<TextView>(R.id.btn_active)
        btnActive.setOnClickListener {
            // Each click starts a new request. addSubscription holds it among the fragment's
            // subscriptions.
            addSubscription(viewModel!!.activeProduct()
                .subscribe(
                    {
                        showActiveResultDialog(true)
                    },
                    object : RxOnError() {
                        override fun onError(code: Int, msg: String) {
                            showActiveResultDialog(false,msg)
                        }
                    }
                ))
        }
    }

    /**
     * 显示激活结果
     */
    private fun showActiveResultDialog(success:Boolean,msg:String? = null) {
        val dialog = ActiveDeviceDialog(context!!)
            .setSuccess(success)
        if (success) {
            dialog.setSuccessPositive {
                viewModel?.toEnterPhoto()
            }
            dialog.setSucessNegative {
                viewModel?.cancelDialog()
            }
        } else {
            // The failure branch always passes a message, and only the success call leaves msg
            // null.
            dialog.setFailMessage(msg!!)
        }
        dialog.show()
    }

    companion object {
        fun newInstance(): TraceCodeFrag = TraceCodeFrag()
    }
}
