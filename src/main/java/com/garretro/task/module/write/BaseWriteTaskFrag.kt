/*
 * The view model carries the shared state. initData stores the ids and attaches the upload
 * listener and observers, and loadData's requests then fill it in. The only state held here is
 * mProgressDialog: showProgressDialog creates it, updateDialog advances it and dismissDialog
 * clears it. Completion goes through a confirmation CenterDialog whose ok button is handled by
 * CompleteTaskClickListener.
 */
package com.garretro.task.module.write

import android.app.ProgressDialog
import android.content.Intent
import android.databinding.ViewDataBinding
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.constant.PermissionConstant
import com.garretro.base.dialogs.CenterDialog
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.task.R

/**
 * 填写任务的Fragment基类: reads the task id and type from the arguments, gets the OSS token and the
 * last register, picks photos and panoramas, and submits through upload and complete_task.
 */
abstract class BaseWriteTaskFrag<VM : BaseWriteTaskVM, B : ViewDataBinding> : MvvmBaseFragment<VM, B>() {

    private var mProgressDialog: ProgressDialog? = null

    override fun isBindEventBus(): Boolean = false

    override fun initData() {
        val vm = viewModel ?: return
        // A missing arguments bundle or string throws here; a null view model skips all setup.
        vm.initData(arguments!!.getString("extra_data_task_id")!!, arguments!!.getString("extra_data_task_type")!!)
        vm.mOssService?.setUploadListener(WriteTaskUploadListener(this))
        vm.navigator.observe(this, NavigatorObserver<Any>(this))
        vm.toast.observe(this, ToastObserver<String>(this))
    }

    override fun loadData() {
        val vm = viewModel ?: return
        // The two requests are independent, and a failure in either only shows its message as a
        // toast.
        addSubscription(vm.getOssToken().subscribe(OssSucceedConsumer<String>(vm), onError()))
        addSubscription(vm.getLastRegisterInfo().subscribe(RegisterConsumer<Any>(vm), onError()))
    }

    private fun onError() = object : RxOnError() {
        override fun onError(code: Int, msg: String) {
            showToast(msg)
        }
    }

    fun requestCameraPermission() {
        // When granted it calls toIsListActivity and when refused it shows a toast;
        // requestFilePermission differs only in calling selectPanoramic.
        requestPermission({ viewModel?.toIsListActivity(this) },
                { showToast(getString(R.string.pls_open_camera_permission)) },
                *PermissionConstant.CAMERA_WRITE_FILE)
    }

    fun requestFilePermission() {
        requestPermission({ viewModel?.selectPanoramic() },
                { showToast(getString(R.string.pls_open_camera_permission)) },
                *PermissionConstant.CAMERA_WRITE_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    fun showCompleteTaskDialog() {
        // context!! throws when the fragment is detached; cancel gets no listener, and ok goes to
        // CompleteTaskClickListener.
        CenterDialog(context!!)
                .setTitleText(getString(R.string.complete_task))
                .setMessageText(getString(R.string.are_you_sure_complete_task))
                .setNegative(getString(R.string.cancel), null)
                .setPositive(getString(R.string.ok), CompleteTaskClickListener(this))
                .show()
    }

    fun showProgressDialog(title: String, max: Int) {
        mProgressDialog = ProgressDialog(context).apply {
            setTitle(title)
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setCancelable(false)
            this.max = max
            show()
        }
    }

    /**
     * Does nothing when no dialog is shown; max is set before progress, so updateDialog(name, 2,
     * 4) shows 2 of 4.
     */
    fun updateDialog(msg: String, index: Int, max: Int) {
        mProgressDialog?.apply {
            setMessage(msg)
            this.max = max
            progress = index
        }
    }

    fun dismissDialog() {
        // Clearing the field makes later updateDialog calls do nothing until a new dialog is
        // shown.
        mProgressDialog?.dismiss()
        mProgressDialog = null
    }

    /** 完成任务 */
    fun completeTask() {
        val vm = viewModel ?: return
        // On success the view model handles the outcome, and on failure the only effect is a
        // toast.
        addSubscription(vm.completeTask().subscribe({ vm.completeTaskSuccess() }, onError()))
    }
}
