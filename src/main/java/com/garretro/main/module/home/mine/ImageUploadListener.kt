/*
 * Handles an OSS upload for MineFragment: progress is ignored, a failure shows a toast, and a
 * success clears the external cache and then calls changeUserIcon.
 */
package com.garretro.main.module.home.mine

import com.garretro.base.oss.OssService
import com.garretro.base.utils.FileUtil
import com.garretro.main.R

class ImageUploadListener(private val fragment: MineFragment) : OssService.UploadListener {
    override fun onLoad(index: Int, progress: Int) {}

    override fun onFail() {
        fragment.run { showToast(getString(R.string.upload_image_fail)) }
    }

    override fun onSuccess() {
        FileUtil.cleanExternalCache(fragment.context)
        fragment.changeUserIcon()
    }
}
