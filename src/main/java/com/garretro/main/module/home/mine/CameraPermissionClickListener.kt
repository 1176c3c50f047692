/*
 * On click, asks MineFragment to request the CAMERA_WRITE_FILE permissions. The first callback
 * shows the header photo dialog, and the second shows a toast asking for camera permission.
 */
package com.garretro.main.module.home.mine

import android.view.View

import com.garretro.base.constant.PermissionConstant
import com.garretro.base.dialogs.HeaderSelectDialog
import com.garretro.main.R

internal class CameraPermissionClickListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requestPermission({
            // The dialog is built once and kept on the fragment, so later clicks reuse it, and a
            // chosen position goes to handlePhoto.
            if (fragment.headerDialog == null) {
                fragment.headerDialog = HeaderSelectDialog(fragment.context!!)
                    .setTitleText(fragment.getString(R.string.header_select))
                    .setDataArray(fragment.resources.getTextArray(R.array.header_select))
                    .setOnItemClickListener { position, _ -> fragment.handlePhoto(position) }
            }
            fragment.headerDialog?.show()
        }, {
            fragment.showToast(R.string.pls_open_camera_permission)
        }, *PermissionConstant.CAMERA_WRITE_FILE)
    }
}
