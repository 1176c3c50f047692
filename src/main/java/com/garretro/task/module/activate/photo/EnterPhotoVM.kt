/*
 * Adds the product serial mSn to BaseUploadVM's upload handling: it names each uploaded file and
 * submits all uploaded urls for that product.
 */
package com.garretro.task.module.activate.photo

import android.app.Application
import com.garretro.base.base.BaseUploadVM
import com.garretro.base.bean.RespResult
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import io.reactivex.Single

/** 上传入口照片ViewModel */
class EnterPhotoVM(application: Application) : BaseUploadVM(application) {

    var mSn = ""

    /**
     * The name combines serial, a 1-based slot and seconds; for example, mSn "A1", position 0 and
     * 12345678 ms give "active_product/A1-enter1-12345".
     */
    override fun getUploadUrl(position: Int): String = String.format("active_product/%s-%s-%s", mSn, "enter${position + 1}", (System.currentTimeMillis() / 1000L).toString())

    fun initData(sn: String, urls: List<String>?) {
        // mSn is set before the base initData runs, so any name built during base setup already
        // has the serial.
        this.mSn = sn
        super.initData(urls)
    }

    /**
     * getAllUrls is sent together with mSn, and the request is shifted to io with results on the
     * main thread.
     */
    fun addActivePhoto(): Single<RespResult<Any>> = TaskRepository.get().addActivePhoto(mSn, getAllUrls()).compose(RxSchedulersHelper.ioToMain())

    fun cancel() {
        navigator.call()
    }

    fun addActivePhotoSucceed() {
        // This only sets the path; a later navigation event routes there.
        navigator.path = "/task/uploaded_photo"
    }

}
