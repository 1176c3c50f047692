/*
 * Lets the user hand a task over to someone else. Tapping the transfer button opens a confirmation
 * dialog, and confirming calls transferTask. That method subscribes to TransferTaskVM's request,
 * then navigates home on success or shows a toast with the error message on failure. The view
 * model comes from the host activity's provider and is bound into the layout.
 */
package com.garretro.task.module.details.transfer

import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.widget.TextView

import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.dialogs.CenterDialog
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.task.R
import com.garretro.task.databinding.TransferTaskFragmentBinding

import io.reactivex.functions.Consumer

class TransferTaskFrag : MvvmBaseFragment<TransferTaskVM, TransferTaskFragmentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.transfer_task_fragment
    }

    override fun iniView() {
        view!!.findViewById<TextView>(R.id.btn_transfer).setOnClickListener {
            // Nothing is sent when the button is tapped; the request starts only when the dialog's
            // positive button is pressed.
            CenterDialog(context!!)
                .setTitleText(getString(R.string.transfer_worker_order))
                .setMessageText(getString(R.string.tips_transfer_task))
                .setPositive(null, object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        transferTask()
                    }
                })
                .show()
        }
    }

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(activity!!).get(TransferTaskVM::class.java)
        // The binding may be null, so the view model is set only if it exists.
        mBinding?.setVm(viewModel)
    }

    fun transferTask() {
        viewModel?.let { vm ->
            vm.transferTask()?.subscribe(Consumer {
                vm.toHome()
            }, object : RxOnError() {
                override fun onError(code: Int, msg: String) {
                    vm.showToast(msg)
                }
            })
        }
    }

    override fun isBindEventBus(): Boolean {
        return false
    }

    companion object {
        fun newInstance() = TransferTaskFrag()
    }
}
