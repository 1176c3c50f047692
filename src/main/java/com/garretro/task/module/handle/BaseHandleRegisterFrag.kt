/*
 * The view model carries the shared state. initData gives it the ids and attaches the upload
 * listener and the observers, and loadData's two requests then fill it in. The only state held
 * here is mProgressDialog: showProgressDialog creates it, updateDialog advances it and
 * dismissDialog clears it. handleRegisterClick chooses between uploading first and calling
 * handleRegister directly.
 */
package com.garretro.task.module.handle

import android.app.ProgressDialog
import android.content.Intent
import android.databinding.ViewDataBinding
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.constant.PermissionConstant
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.task.R

/**
 * 生成登记单的Fragment基类: reads the task id and type from the arguments, gets the OSS token and
 * the last register, picks photos and panoramas, and submits through upload and handle_register.
 */
abstract class BaseHandleRegisterFrag<VM : BaseHandleRegisterVM, B : ViewDataBinding> : MvvmBaseFragment<VM, B>() {

    private var mProgressDialog: ProgressDialog? = null

    override fun isBindEventBus(): Boolean = false

    override fun initData() {
        val vm = viewModel ?: return
        // Both arguments are required, so a missing bundle or string throws here; a null view
        // model skips all setup.
        vm.initData(arguments!!.getString("extra_data_task_id")!!, arguments!!.getString("extra_data_task_type")!!)
        vm.mOssService?.setUploadListener(BaseHandleRegisterFragUploadListener(this))
        vm.navigator.observe(this, BaseHandleRegisterFragNavigatorObserver<Any>(this))
        vm.toast.observe(this, BaseHandleRegisterFragToastObserver<String>(this))
    }

    override fun loadData() {
        val vm = viewModel ?: return
        // The two requests run independently, each consumer is given the view model, and any
        // failure only shows its message as a toast.
        addSubscription(vm.getOssToken().subscribe(BaseHandleRegisterFragOssConsumer<String>(vm), onError()))
        addSubscription(vm.getLastRegisterInfo().subscribe(BaseHandleRegisterFragRegisterConsumer(vm), onError()))
    }

    private fun onError() = object : RxOnError() {
        override fun onError(code: Int, msg: String) {
            showToast(msg)
        }
    }

    fun requestCameraPermission() {
        // Both permission methods ask for the same CAMERA_WRITE_FILE set and show the same message
        // when refused; only the granted action differs.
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
        // Runs after super, so the fragment's own handling comes first.
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    /** 提交: uploads the new files behind a progress dialog when there are any, else sends at once */
    fun handleRegisterClick() {
        val vm = viewModel ?: return
        vm.onPositive({
            // The dialog is shown before uploadFile starts, so progress updates have a dialog to
            // move; its max is the upload count.
            showProgressDialog("照片上传进度", vm.getUploadSize())
            vm.uploadFile()
        }, {
            handleRegister()
        })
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

    fun updateDialog(msg: String, index: Int, max: Int) {
        mProgressDialog?.apply {
            setMessage(msg)
            this.max = max
            progress = index
        }
    }

    fun dismissDialog() {
        mProgressDialog?.dismiss()
        // Clearing the field makes later updateDialog calls do nothing until a new dialog is
        // shown.
        mProgressDialog = null
    }

    /** 生成登记单 */
    fun handleRegister() {
        val vm = viewModel ?: return
        addSubscription(vm.handleRegister().subscribe({ vm.handleRegisterSuccess() }, onError()))
    }
}
