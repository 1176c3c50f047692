package com.garretro.base.constant

import android.Manifest

object PermissionConstant {
    /** Asked for when the app opens. */
    @JvmField
    val APP_OPEN = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /** Taking photos and saving them. */
    @JvmField
    val CAMERA_WRITE_FILE = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
}
