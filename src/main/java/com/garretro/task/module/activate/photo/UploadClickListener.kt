/*
 * On click, asks the view model to prepare the upload. One callback opens a progress dialog sized
 * by getUploadSize and starts the upload. The other submits directly through addActivePhoto.
 */
package com.garretro.task.module.activate.photo

import android.view.View

/** 上传 */
class UploadClickListener(private val activity: EnterPhotoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel?.uploadFilePrepare(
                { activity.showProgressDialog("照片上传进度", activity.viewModel!!.getUploadSize())
                      activity.viewModel?.uploadFile()
                }
        ) { activity.addActivePhoto() }
    }

}
