/*
 * Screen listing the uploaded photos. initView hands the intent's photo list and product sn to
 * UploadedPhotoVM, hosts UploadedPhotoFrag in the container and sends the view model's navigator
 * events to UploadedPhotoNavigationObserver.
 */
package com.garretro.task.module.activate.uploaded

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.task.R
import com.garretro.task.databinding.UploadedPhotoActivityBinding

/** 已上传照片 */
@Route(path = "/task/uploaded_photo")
class UploadedPhotoActivity : MvvmBaseActivity<UploadedPhotoVM, UploadedPhotoActivityBinding>() {
    override fun getLayoutId(): Int = R.layout.uploaded_photo_activity

    override val getVMClass: Class<UploadedPhotoVM> = UploadedPhotoVM::class.java

    override fun isBindEventBus(): Boolean = false

    override fun initView() {
        // Unlike EnterPhotoActivity, this initData takes the list first and the sn second.
        viewModel?.initData(intent.getStringArrayListExtra("extra_data_upload_photo_list"),
                intent.getStringExtra("extra_data_product_sn") ?: "")
        findOrCreateViewFragment(R.id.container) { UploadedPhotoFrag.newInstance() }
        viewModel?.navigator?.observe(this, UploadedPhotoNavigationObserver<Any>(this))
    }
}
