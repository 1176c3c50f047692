/*
 * Holds the photo URLs and mSn for the upload screens. initData replaces both, and completed and
 * enterPhoto act on the inherited navigator.
 */
package com.garretro.task.module.activate.uploaded

import android.app.Application
import android.databinding.ObservableArrayList
import com.garretro.base.base.BaseViewModel

class UploadedPhotoVM(application: Application) : BaseViewModel(application) {

    val photos = ObservableArrayList<String>()
    var mSn = ""

    fun initData(urls: ArrayList<String>?, sn: String) {
        // Clearing first means a null urls argument leaves the list empty rather than keeping the
        // old entries.
        this.photos.clear()
        urls?.let {
            this.photos.addAll(it)
        }
        this.mSn = sn
    }

    fun completed() {
        navigator.call()
    }

    fun enterPhoto() {
        // Only the target path is set here.
        navigator.path = "/task/enter_photo"
    }
}
