/*
 * A scanning screen that subclasses must extend, with handleResult as the hook that receives each
 * decoded code. The CaptureFragment is created and wired in initView, then placed into
 * R.id.container. When the fragment needs the camera, it calls back here, and this activity asks
 * for the CAMERA permission through RxPermissions. A successful decode passes only the text to
 * handleResult, while a failed decode or a camera that will not start shows a toast. onStop
 * switches the flashlight off through the shared ScanCodeVM.
 */
package com.garretro.task.module.scan

import android.Manifest
import android.graphics.Bitmap
import android.view.View

import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.widgets.toolbar.YcToolbar
import com.garretro.task.R
import com.garretro.task.databinding.ScanCodeActivityBinding
import com.evan.qrlibrary.zxing.impl.PermissionListener
import com.evan.qrlibrary.zxing.ui.CaptureFragment
import com.evan.qrlibrary.zxing.ui.CodeUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.scan_code_activity.*

/**
 * 二维码扫描的基类
 * 子类都要继承方法handleResult()来处理扫描结果data
 */
abstract class BaseScanCodeActivity : MvvmBaseActivity<ScanCodeVM, ScanCodeActivityBinding>() {
    override fun getLayoutId(): Int = R.layout.scan_code_activity

    override fun isBindEventBus(): Boolean = false

    // Held as a field so that the permission, camera-init and analyze callbacks can all be set on
    // the same instance before it is committed.
    private var captureFragment: CaptureFragment? = null

    // The cast throws if tb_title in the layout is not a YcToolbar.
    fun setTitle(title: String) {
        (findViewById<View>(R.id.tb_title) as YcToolbar).setTitle(title)
    }

    fun setScanTips(tips: String) {
        tv_tips.text = tips
    }

    override val getVMClass: Class<ScanCodeVM>
        get() = ScanCodeVM::class.java

    /**
     * 扫描二维码结果回调
     */
    private val analyzeCallback = object : CodeUtils.AnalyzeCallback {
        // The bitmap is ignored, so subclasses only ever see the decoded string.
        override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
            handleResult(result)
        }

        override fun onAnalyzeFailed() {
            showToast(R.string.qr_code_error)
        }
    }

    /**
     * 处理扫描结果
     *
     * @param result 扫描结果
     */
    abstract fun handleResult(result: String)

    override fun initView() {
        binding?.vm = viewModel
        captureFragment = CaptureFragment()
        // The fragment decides when it needs permission and hands in a listener, and the answer is
        // relayed to it as onGranted or onDenied.
        captureFragment?.setPermissionListener(object : PermissionListener.RequestPermission {
            override fun request(listener: PermissionListener) {
                RxPermissions(this@BaseScanCodeActivity).request(Manifest.permission.CAMERA)
                        .subscribe({ aBoolean ->
                            if (aBoolean) {
                                listener.onGranted()
                            } else {
                                listener.onDenied()
                            }
                        }, { throwable -> throwable.printStackTrace() })
            }
        })
        captureFragment?.setCameraInitCallBack {
            showToast(R.string.toast_not_open_camera)
        }
        captureFragment?.setAnalyzeCallback(analyzeCallback)
        // replace swaps out any fragment already in the container. The !! holds because the field
        // was assigned a few lines above.
        supportFragmentManager.beginTransaction().replace(R.id.container, captureFragment!!).commit()
    }

    override fun onStop() {
        // Passing true calls offLight, so the flash is turned off before the activity stops.
        viewModel?.switchLight(true)
        super.onStop()
    }
}
