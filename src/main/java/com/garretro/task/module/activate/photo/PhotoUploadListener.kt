/*
 * Reports upload progress in the activity's dialog. On success it clears the external cache,
 * closes the dialog and submits the photos through addActivePhoto. On failure it shows a toast and
 * closes the dialog.
 */
package com.garretro.task.module.activate.photo

import com.garretro.base.oss.OssService
import com.garretro.base.utils.FileUtil
import com.garretro.task.R

/** 图片上传监听 */
class PhotoUploadListener(val activity: EnterPhotoActivity) : OssService.UploadListener {

    override fun onLoad(index: Int, progress: Int) {
        // Index 0 is skipped; for example, index 2 with total 5 shows "总共5张，正在上传第2张".
        if (index > 0) {
            val total = activity.viewModel!!.getUploadSize()
            activity.updateDialog("总共${total}张，正在上传第${index}张", index, total)
        }
    }

    override fun onFail() {
        activity.showToast(activity.getString(R.string.upload_image_fail))
        activity.dismissDialog()
    }

    override fun onSuccess() {
        FileUtil.cleanExternalCache(activity)
        activity.dismissDialog()
        activity.addActivePhoto()
    }

}
