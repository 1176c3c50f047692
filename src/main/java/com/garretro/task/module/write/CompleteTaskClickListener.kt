/*
 * Confirm handler for the submit dialog: if photos need uploading it opens a progress dialog sized
 * to the upload count and starts the upload, otherwise it completes the task directly.
 */
package com.garretro.task.module.write

import android.content.DialogInterface

class CompleteTaskClickListener(private val frag: BaseWriteTaskFrag<*, *>) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        frag.viewModel?.onPositive({
            frag.showProgressDialog("照片上传进度", frag.viewModel!!.getUploadSize())
            frag.viewModel?.uploadFile()
        }, {
            frag.completeTask()
        })
    }
}
