/*
 * Shows the photo grid for the shared upload view model and lets the user add or delete photos.
 * initViewModel takes the view model from the host activity's provider, so the activity and this
 * fragment hold one instance. It must run before iniView, which dereferences viewModel!!.photos.
 * Adding a photo first requests the camera and file permissions, then hands off to the view model;
 * results come back through onActivityResult. initData fetches a token on load, and each
 * subscription is registered through addSubscription.
 */
package com.garretro.task.module.activate.photo

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Color
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.constant.PermissionConstant
import com.garretro.base.interfaces.OnPhotoListener
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.task.R
import com.garretro.task.adapters.PhotoFileOssAdapter
import com.garretro.task.databinding.EnterPhotoFragmentBinding
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.enter_photo_fragment.*

/** 上传入口照片Fragment */
class EnterPhotoFrag : MvvmBaseFragment<EnterPhotoVM, EnterPhotoFragmentBinding>() {

    companion object {
        fun newInstance() = EnterPhotoFrag()
    }

    override fun getLayoutId() = R.layout.enter_photo_fragment

    override fun isBindEventBus() = false

    override fun initViewModel() {
        // Scoped to the host activity, so ViewModelProviders.of on that activity returns this same
        // instance; activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(EnterPhotoVM::class.java)
        mBinding?.vm = viewModel
    }

    override fun iniView() {
        // 照片列表
        rv_enter.setHasFixedSize(true)
        // Transparent horizontal and vertical dividers only add grid_photo_divider spacing between
        // cells.
        rv_enter.addItemDecoration(HorizontalDividerItemDecoration.Builder(context!!).color(Color.TRANSPARENT).sizeResId(R.dimen.grid_photo_divider).build())
        rv_enter.addItemDecoration(VerticalDividerItemDecoration.Builder(context!!).color(Color.TRANSPARENT).sizeResId(R.dimen.grid_photo_divider).build())
        // The adapter gets the view model's photo list.
        val adapter = PhotoFileOssAdapter(viewModel!!.photos)
        rv_enter.adapter = adapter
        // photoListener is a property initialized at construction, so it is already non-null here
        // even though it is declared below.
        adapter.setOnPhotoListener(photoListener)
    }

    private val photoListener = object : OnPhotoListener {
        override fun addPhoto() {
            requestCameraPermission()
        }

        // The adapter position is passed through unchanged, so it must match the index in
        // viewModel.photos.
        override fun deletePhoto(position: Int) {
            viewModel?.deletePhoto(position)
        }

    }

    override fun initListener() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, and the view model decides by requestCode whether it applies.
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun initData() {
        viewModel?.let {
            // A token from getOssToken goes to getOssSucceed; an error only shows its message as a
            // toast.
            val subscription = it.getOssToken().subscribe({ token -> it.getOssSucceed(token)}, object : RxOnError() {
                override fun onError(code: Int, msg: String) {
                    showToast(msg)
                }
            })
            addSubscription(subscription)
        }
    }

    fun requestCameraPermission() {
        val rxPermissions = RxPermissions(activity!!)
        // requestEachCombined emits one combined Permission, and granted is true only when every
        // permission in CAMERA_WRITE_FILE is granted.
        addSubscription(rxPermissions.requestEachCombined(*PermissionConstant.CAMERA_WRITE_FILE)
                .subscribe(object : Consumer<Permission> {
                    override fun accept(permission: Permission) {
                        if (permission.granted) {
                            // The fragment is passed, and any result returns through
                            // onActivityResult above.
                            viewModel?.toIsListActivity(this@EnterPhotoFrag)
                        } else {
                            showToast(getString(R.string.pls_open_camera_permission))
                        }
                    }
                }))
    }

}
