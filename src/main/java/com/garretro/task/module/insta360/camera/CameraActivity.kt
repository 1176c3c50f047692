/*
 * Hosts a camera fragment in the container view and listens for USB devices being attached while
 * the screen is in the foreground. initView adds the fragment only when the container is still
 * empty, and the cancel icon closes the activity. onResume registers a receiver for
 * ACTION_USB_DEVICE_ATTACHED and onPause unregisters it, so registration follows the resume/pause
 * pairing.
 */
package com.garretro.task.module.insta360.camera

import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.utils.ActivityUtils
import com.garretro.task.R
import com.garretro.task.databinding.CameraActivityBinding
import com.garretro.task.helper.UsbBroadcastReceiver

@Route(path = "/task/panoramic_camera")
class CameraActivity : MvvmBaseActivity<CameraVM, CameraActivityBinding>() {

    private var mUsbBroadcastReceiver: UsbBroadcastReceiver? = null

    override val getVMClass: Class<CameraVM> = CameraVM::class.java

    override fun getLayoutId(): Int {
        return R.layout.camera_activity
    }

    override fun initView() {
        // The existing fragment is looked up first so that, after recreation, a fragment restored
        // by the fragment manager is kept instead of a second copy being added.
        var cameraFragment = supportFragmentManager.findFragmentById(R.id.container)
        if (cameraFragment == null) {
            cameraFragment = CameraFragment.newInstance()
            ActivityUtils.replaceFragment(supportFragmentManager, cameraFragment, R.id.container)
        }
        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        registerUsbBroadcast()
    }

    override fun onPause() {
        super.onPause()
        unregisterUsbBroadcast()
    }

    private fun registerUsbBroadcast() {
        // Each resume creates a new receiver and overwrites the field, so unregisterUsbBroadcast
        // always acts on the instance registered by the latest resume.
        mUsbBroadcastReceiver = UsbBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        registerReceiver(mUsbBroadcastReceiver, filter)
    }

    private fun unregisterUsbBroadcast() {
        // The null check only matters if onPause runs before any registration has happened.
        if (mUsbBroadcastReceiver != null) {
            unregisterReceiver(mUsbBroadcastReceiver)
        }
    }

    override fun isBindEventBus(): Boolean = false

}
