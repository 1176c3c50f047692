/*
 * Reacts to OSS upload events for the register fragment. Progress updates the dialog, and failure
 * shows a toast and closes it. Success clears the external cache, closes the dialog and goes on
 * with handleRegister.
 */
package com.garretro.task.module.handle

import com.garretro.base.oss.OssService
import com.garretro.base.utils.FileUtil
import com.garretro.task.R

internal class BaseHandleRegisterFragUploadListener(private val frag: BaseHandleRegisterFrag<*, *>) : OssService.UploadListener {
    override fun onLoad(index: Int, progress: Int) {
        // Index 0 is skipped; with 3 uploads, index 2 shows image 2 of 3.
        if (index > 0) {
            val vm = frag.viewModel!!
            frag.updateDialog(
                "总共" + vm.getUploadSize() + "张，正在上传第" + index + "张",
                index,
                vm.getUploadSize()
            )
        }
    }

    override fun onFail() {
        frag.showToast(frag.getString(R.string.upload_image_fail))
        frag.dismissDialog()
    }

    override fun onSuccess() {
        FileUtil.cleanExternalCache(frag.context)
        frag.dismissDialog()
        frag.handleRegister()
    }
}
