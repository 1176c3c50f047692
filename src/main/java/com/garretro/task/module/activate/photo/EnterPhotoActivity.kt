/*
 * Screen that uploads the entry photos for one product. initView passes the product sn and the
 * photo list from the intent to EnterPhotoVM, hooks the view model's OSS service to a
 * PhotoUploadListener, hosts EnterPhotoFrag and wires the cancel and upload buttons. The dialog
 * methods keep one ProgressDialog in progressDialog from show to dismiss, and addActivePhoto
 * submits and hands success to the view model.
 */
package com.garretro.task.module.activate.photo

import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.task.R
import com.garretro.task.databinding.EnterPhotoActivityBinding

/** 上传入口照片 */
@Route(path = "/task/enter_photo")
class EnterPhotoActivity : MvvmBaseActivity<EnterPhotoVM, EnterPhotoActivityBinding>() {
    private var progressDialog: ProgressDialog? = null

    override fun getLayoutId(): Int = R.layout.enter_photo_activity

    override val getVMClass: Class<EnterPhotoVM> = EnterPhotoVM::class.java

    override fun isBindEventBus(): Boolean = false

    override fun initView() {
        // A missing sn becomes an empty string; the photo list extra is passed on as it is and is
        // null when absent.
        viewModel?.initData(intent.getStringExtra("extra_data_product_sn") ?: "",
                intent.getStringArrayListExtra("extra_data_upload_photo_list"))
        viewModel?.mOssService?.setUploadListener(PhotoUploadListener(this))
        findOrCreateViewFragment(R.id.container) { EnterPhotoFrag.newInstance() }

        binding?.btnCancel?.setOnClickListener(CancelClickListener(this))
        binding?.btnUpload?.setOnClickListener(UploadClickListener(this))
        viewModel?.navigator?.observe(this, EnterPhotoNavObserver<Any>(this))
        viewModel?.toast?.observe(this, Observer { showToast(it ?: "") })
    }

    fun showProgressDialog(title: String, max: Int) {
        progressDialog = ProgressDialog(this).apply {
            setTitle(title)
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setCancelable(false)
            this.max = max
            show()
        }
    }

    /**
     * Does nothing when no dialog is shown; max is set before progress, so updateDialog(msg, 3, 5)
     * shows 3 of 5.
     */
    fun updateDialog(msg: String, index: Int, total: Int) {
        progressDialog?.setMessage(msg)
        progressDialog?.max = total
        progressDialog?.progress = index
    }

    fun dismissDialog() {
        // Clearing the field makes later updateDialog calls do nothing until a new dialog is
        // shown.
        progressDialog?.dismiss()
        progressDialog = null
    }

    /** 提交照片 */
    fun addActivePhoto() {
        // Throws if the view model is null; on failure the only effect is a toast with the
        // message.
        addSubscription(viewModel!!.addActivePhoto().subscribe({ viewModel?.addActivePhotoSucceed() }, object : RxOnError() {
            override fun onError(code: Int, msg: String) {
                showToast(msg)
            }
        }))
    }
}
