/*
 * Confirms and submits a remote completion for a task. Tapping the commit button opens a
 * CenterDialog, and only its positive button triggers remoteComplete. That call subscribes to the
 * view model's request, navigates home on success and passes error messages to the view model's
 * showToast. The view model is the activity-scoped RemoteCompleteVM, so the taskId and dealDetails
 * it sends are whatever was set on that shared instance.
 */
package com.garretro.task.module.details.remote

import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.widget.TextView

import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.dialogs.CenterDialog
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.task.R
import com.garretro.task.databinding.RemoteCompleteFragmentBinding

import io.reactivex.functions.Consumer

// 操作提交/远程完成
class RemoteCompleteFrag : MvvmBaseFragment<RemoteCompleteVM, RemoteCompleteFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.remote_complete_fragment

    override fun isBindEventBus(): Boolean = false

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(activity!!).get(RemoteCompleteVM::class.java)

        mBinding?.vm = viewModel
    }

    override fun iniView() {
        // 提交/远程完成
        view!!.findViewById<TextView>(R.id.btn_commit).setOnClickListener {
            CenterDialog(context!!).setTitleText(getString(R.string.remote_completion))
                    .setMessageText(getString(R.string.tips_remote_complete))
                    .setPositive(null, object : DialogInterface.OnClickListener{
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            remoteComplete()
                        }
                    })
                    .show()
        }
    }

    companion object {
        fun newInstance(): RemoteCompleteFrag = RemoteCompleteFrag()
    }

    // 网络请求-远程完成
    private fun remoteComplete(){
        // vm.remoteComplete() returns null when taskId or dealDetails is empty, so in that case
        // confirming the dialog does nothing.
        viewModel?.let { vm ->
            vm.remoteComplete()?.subscribe(Consumer {
                // Success only sets navigator.path; the page change happens wherever that
                // navigator is observed.
                vm.toHome()
            }, object : RxOnError(){
                override fun onError(code: Int, msg: String) {
                    vm.showToast(msg)
                }
            })
        }
    }
}
