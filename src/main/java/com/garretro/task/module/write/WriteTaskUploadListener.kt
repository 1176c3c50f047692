/*
 * Drives the upload progress dialog from OSS callbacks: it updates the dialog text and count,
 * shows a toast and closes the dialog on failure, and on success clears the external cache, closes
 * the dialog and submits the task.
 */
package com.garretro.task.module.write

import com.garretro.base.oss.OssService
import com.garretro.base.utils.FileUtil
import com.garretro.task.R

class WriteTaskUploadListener(private val frag: BaseWriteTaskFrag<*, *>) : OssService.UploadListener {

    override fun onLoad(index: Int, progress: Int) {
        // Index 0 is ignored; for example, with 5 photos and index 2 the dialog shows
        // "总共5张，正在上传第2张" at position 2 of 5.
        if (index > 0) {
            val max = frag.viewModel!!.getUploadSize()
            val msg = "总共${max}张，正在上传第${index}张"
            frag.updateDialog(msg, index, max)
        }
    }

    override fun onFail() {
        frag.showToast(frag.getString(R.string.upload_image_fail))
        frag.dismissDialog()
    }

    override fun onSuccess() {
        // Completion runs only after the cache is cleared and the dialog is closed.
        FileUtil.cleanExternalCache(frag.context)
        frag.dismissDialog()
        frag.completeTask()
    }
}
