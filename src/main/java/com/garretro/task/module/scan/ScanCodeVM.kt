/*
 * Turns the scanner flashlight on and off through the CameraManager singleton, where
 * switchLight(true) turns it off and false turns it on, and clickFlashLight flips the remembered
 * state after each call.
 */
package com.garretro.task.module.scan

import android.app.Application

import com.garretro.base.base.BaseViewModel
import com.evan.qrlibrary.zxing.camera.CameraManager

class ScanCodeVM(application: Application) : BaseViewModel(application) {
    private var isFlashOn: Boolean = false

    fun switchLight(flag: Boolean) {
        if (flag) {
            CameraManager.get().offLight()
        } else {
            CameraManager.get().openLight()
        }
    }

    fun clickFlashLight() {
        switchLight(isFlashOn)
        isFlashOn = !isFlashOn
    }
}
