/*
 * Profile tab: it binds a MineViewModel to its layout, loads the user info at start, and lets the
 * user replace their avatar. A click on the avatar goes to a camera-permission listener.
 * handlePhoto opens a single-image picker, and onActivityResult takes the first chosen path,
 * fetches an upload token and passes it and the path to the view model. The upload listener set up
 * in initData works with changeUserIcon to send the new icon to the server.
 */
package com.garretro.main.module.home.mine

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.dialogs.HeaderSelectDialog
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.main.R
import com.garretro.main.databinding.MineFragmentBinding
import com.gyf.barlibrary.ImmersionBar
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig

/**
 * 我的: user info, the web pages, about us, settings, and a new avatar uploaded to the object store.
 */
class MineFragment : MvvmBaseFragment<MineViewModel, MineFragmentBinding>() {

    companion object {
        /**
         * The request code that onActivityResult checks to recognise the picker's result.
         */
        private const val REQUEST_HEADER = 2

        fun newInstance() = MineFragment()
    }

    var headerDialog: HeaderSelectDialog? = null

    override fun getLayoutId(): Int = R.layout.mine_fragment

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(MineViewModel::class.java)
        // Assumes the binding already exists when initViewModel runs, or the !! throws.
        mBinding!!.vm = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Has ImmersionBar adjust layoutParent as a title bar under the status bar.
        ImmersionBar.setTitleBar(activity, mBinding!!.layoutParent)
    }

    override fun initData() {
        viewModel!!.initData()
        // If mOssService is null, no upload listener is set.
        viewModel!!.mOssService?.setUploadListener(ImageUploadListener(this))
        viewModel!!.navigator.observe(this, NavigationObserver<Any>(this))
        viewModel!!.toast.observe(this, ToastObserver(this))
    }

    override fun initListener() {
        mBinding!!.ivHeader.setOnClickListener(CameraPermissionClickListener(this))
    }

    override fun loadData() {
        // Error messages from the user-info request are shown as a toast.
        addSubscription(viewModel!!.getUserInfo().subscribe({
            viewModel!!.getUserInfoSuccess(it)
        }, object : RxOnError() {
            override fun onError(code: Int, msg: String) {
                showToast(msg)
            }
        }))
    }

    /** 0 takes a photo, otherwise one is picked from the album. */
    fun handlePhoto(position: Int) {
        // maxNum(1) with multiSelect off means the result list holds at most one path.
        val config = ISListConfig.Builder()
            .multiSelect(false)
            .needCamera(position == 0)
            .maxNum(1)
            .btnTextColor(ContextCompat.getColor(context!!, R.color.color_FFFFFF))
            .statusBarColor(Color.parseColor("#3F51B5"))
            .title(getString(R.string.header_select))
            .titleColor(ContextCompat.getColor(context!!, R.color.color_FFFFFF))
            .titleBgColor(Color.parseColor("#3F51B5"))
            .build()
        ISNav.getInstance().toListActivity(this, config, REQUEST_HEADER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The path is null when there is no intent, no result list or an empty list, so a
        // cancelled pick does nothing.
        val path = data?.getStringArrayListExtra("result")?.firstOrNull()
        if (requestCode == REQUEST_HEADER && resultCode == Activity.RESULT_OK && path != null) {
            // ioToMain delivers the token on the main thread, where the view model is updated.
            addSubscription(viewModel!!.getOssToken()
                .compose(RxSchedulersHelper.ioToMain())
                .subscribe({
                    // The token is stored before initUploadUrl uses the path.
                    viewModel!!.getOssSucceed(it)
                    viewModel!!.initUploadUrl(path)
                }, object : RxOnError() {
                    override fun onError(code: Int, msg: String) {
                        // Every token error shows the same upload-failure toast, and the code and
                        // message are not used.
                        showToast(R.string.upload_image_fail)
                    }
                }))
        }
    }

    /** After the upload: the server takes the new icon, which then shows. */
    fun changeUserIcon() {
        // Failures go to ChangeUserIconErrorHandler, and uploadSuccess runs only when the request
        // succeeds.
        addSubscription(viewModel!!.changeUserIcon().subscribe({
            viewModel!!.uploadSuccess()
        }, ChangeUserIconErrorHandler()))
    }

    override fun isBindEventBus(): Boolean = false
}
