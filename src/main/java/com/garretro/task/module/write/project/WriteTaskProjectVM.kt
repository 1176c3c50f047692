/*
 * Backs the form for filling in a task project: common photos, panoramic photos, wind outlets, a
 * signature and the project fields held in taskProject. onLastRegister loads the last saved
 * register, turning server URLs into Photo items, and photos picked on the device are added
 * through handleActivityResult, addPanoramas and addPanoramic. Before saving, initAllFileUrls must
 * run to create an upload name for each local file. uploadFile then sends local files paired by
 * position with those names, and getCompleteBody sends the kept server URLs followed by the new
 * names.
 */
package com.garretro.task.module.write.project

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.text.TextUtils

import com.garretro.base.bean.photo.Panoramic
import com.garretro.base.bean.photo.Photo
import com.garretro.base.bean.task.Register
import com.garretro.base.bean.task.WindOutLet
import com.garretro.base.utils.HelperUtils
import com.garretro.base.utils.PhotoUtil
import com.garretro.base.utils.StringHelper
import com.garretro.task.module.write.BaseWriteTaskVM
import com.garretro.task.observable.TaskProjectInfo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

class WriteTaskProjectVM(application: Application) : BaseWriteTaskVM(application) {

    /**
     * Subscription started by uploadFile, kept so onCleared can dispose it.
     */
    private var disposeCompress: Disposable? = null

    /** 普通照片 */
    val photos: ObservableArrayList<Photo> = ObservableArrayList()

    /** 全景照片 */
    val panoramas: ObservableArrayList<Photo> = ObservableArrayList()

    /** 放空管 */
    val windOuts: ObservableArrayList<WindOutLet> = ObservableArrayList()

    /** 签名 */
    val signatureLocal: ObservableField<String> = ObservableField()

    val taskProject: TaskProjectInfo = TaskProjectInfo()

    /**
     * Local paths of common photos added on the device; position i here matches position i in
     * newCommons once initAllFileUrls has run.
     */
    private val commonLocals: ArrayList<String> = ArrayList()
    /**
     * Server URLs of common photos from the last register, resent unchanged in getCompleteBody.
     */
    private val commonUrls: ArrayList<String> = ArrayList()
    private val panoramasLocals: ArrayList<String> = ArrayList()
    private val panoramasUrls: ArrayList<String> = ArrayList()

    /**
     * Upload names made by initAllFileUrls for commonLocals, in the same order.
     */
    private val newCommons: ArrayList<String> = ArrayList()
    private val newPanoramas: ArrayList<String> = ArrayList()

    /**
     * Clears and refills the server-side lists; commonLocals and panoramasLocals are not touched
     * here.
     */
    override fun onLastRegister(register: Register) {
        taskProject.setInfo(register)
        // 普通照片
        photos.clear()
        commonUrls.clear()
        // A null or empty list leaves photos empty; each URL becomes a Photo with no local path.
        register.dealPictures?.run {
            if (isNotEmpty()) {
                val list = this.map {
                    val photo = Photo(local = null, url = it)
                    commonUrls.add(it)
                    return@map photo
                }
                photos.addAll(list)
            }
        }
        // 全景照片
        panoramas.clear()
        panoramasUrls.clear()
        register.info?.dealPanoramicPictures?.run {
            if (isNotEmpty()) {
                val list = this.map {
                    val photo = Photo(local = null, url = it)
                    panoramasUrls.add(it)
                    return@map photo
                }
                panoramas.addAll(list)
            }
        }
        windOuts.clear()
        // Wind outlets from the register are copied into a new list before being shown.
        val wind = mutableListOf<WindOutLet>()
        register.info?.windOutletData?.run {
            if (isNotEmpty()) wind.addAll(this)
        }
        windOuts.addAll(wind)
    }

    /**
     * Server URLs kept from onLastRegister are followed by the names made by initAllFileUrls, so
     * initAllFileUrls must run first.
     */
    override fun getCompleteBody(): RequestBody {
        // 加上新生成的上传文件名
        return requestBody(
            taskType = mTaskType!!,
            taskId = mTaskId!!,
            details = taskProject.dealDetails,
            photos = commonUrls + newCommons,
            installs = panoramasUrls + newPanoramas,
            signUrl = taskProject.sign,
            noise = taskProject.noise,
            onlineControl = taskProject.onlineControl,
            windOutlets = windOuts
        )
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks or results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // Only request code 1 is handled, and its paths become common photos; panoramas arrive
        // through addPanoramas and addPanoramic instead.
        if (requestCode == 1) {
            data.getStringArrayListExtra("result")?.forEach { path ->
                if (!commonLocals.contains(path)) {
                    val photo = Photo(local = path, url = null)
                    commonLocals.add(path)
                    photos.add(photo)
                    // 缓存目录里的照片同时保存到相册
                    if (path.contains("cache"))
                        PhotoUtil.saveImageToGallery(getContext(), path)
                }
            }
        }
    }

    /**
     * Names come from the task type's format with the task id, a label and the time in seconds;
     * for example, two common photos get the labels common1 and common2, because the index is
     * shifted to start at 1.
     */
    override fun initAllFileUrls() {
        newCommons.clear()
        // 初始化上传的图片名称
        commonLocals.indices.forEach {
            val format = StringHelper.getFileNameFormat(mTaskType!!)
            val name = String.format(
                format, mTaskId, "common${it + 1}",
                (System.currentTimeMillis() / 1000).toString()
            )
            newCommons.add(name)
        }
        newPanoramas.clear()
        panoramasLocals.indices.forEach {
            val format = StringHelper.getFileNameFormat(mTaskType!!)
            val name = String.format(
                format, mTaskId, "panorama${it + 1}",
                (System.currentTimeMillis() / 1000).toString()
            )
            newPanoramas.add(name)
        }
        // A name is made only when a local signature exists; otherwise taskProject.sign keeps its
        // current value.
        if (!TextUtils.isEmpty(signatureLocal.get())) {
            val format = StringHelper.getFileNameFormat(mTaskType!!)
            val name = String.format(
                format, mTaskId, "signature",
                (System.currentTimeMillis() / 1000).toString()
            )
            taskProject.sign = name
        }
    }

    override fun uploadFile() {
        val uploads = ArrayList<String>()
        val uploadUrls = ArrayList<String>()
        // Common photos are compressed on an io thread, and the result is handled on the main
        // thread.
        disposeCompress = Observable.just(commonLocals)
            .map {
                HelperUtils.getCompressPhoto(it, getContext(), 3)
            }
            .onErrorReturnItem(commonLocals)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // 普通照片
                uploads.addAll(it)
                uploads.addAll(panoramasLocals)
                // 签字
                val sign = signatureLocal.get()
                if (!TextUtils.isEmpty(sign)) uploads.add(sign!!)
                uploadUrls.addAll(newCommons)
                uploadUrls.addAll(newPanoramas)
                if (!TextUtils.isEmpty(taskProject.sign)) uploadUrls.add(taskProject.sign!!)
                // Nothing is uploaded while mOssService is null.
                mOssService?.upLoadFile(uploads, uploadUrls)
            }, {
                it.printStackTrace()
            })
    }

    override fun getUploadSize(): Int {
        // Always adds 1 for the signature whether or not one is set: for example, 2 common photos
        // and 1 panorama give 4.
        return commonLocals.size + panoramasLocals.size + 1
    }

    override fun needUploadPhoto(): Boolean = true

    fun deletePanoramicPhoto(position: Int) {
        // A local path takes precedence, so an item removes only its local entry or its URL entry,
        // never both, before leaving the visible list.
        val local = panoramas[position].local
        val url = panoramas[position].url
        if (!TextUtils.isEmpty(local)) {
            panoramasLocals.remove(local)
        } else if (!TextUtils.isEmpty(url)) {
            panoramasUrls.remove(url)
        }
        panoramas.removeAt(position)
    }

    fun deleteCommonPhoto(position: Int) {
        val local = photos[position].local
        val url = photos[position].url
        if (!TextUtils.isEmpty(local)) {
            commonLocals.remove(local)
        } else if (!TextUtils.isEmpty(url)) {
            commonUrls.remove(url)
        }
        photos.removeAt(position)
    }

    fun setSign(sign: String?) {
        signatureLocal.set(sign)
    }

    fun setOnlineControl(control: String) {
        taskProject.onlineControl = control
    }

    private fun clearDispose() {
        // The field is reset only when a still-active subscription is disposed.
        disposeCompress?.let {
            if (!it.isDisposed) {
                it.dispose()
                disposeCompress = null
            }
        }
    }

    override fun onCleared() {
        clearDispose()
    }

    fun addWindOut(wind: WindOutLet) {
        this.windOuts.add(wind)
    }

    fun deleteWindGap(position: Int) {
        this.windOuts.removeAt(position)
    }

    fun addPanoramas(datas: List<Panoramic>?) {
        // Panoramics with no local path or an already added path are skipped.
        if (datas.isNullOrEmpty()) return
        datas.forEach { panoramic ->
            val local = panoramic.local
            if (local != null && !panoramasLocals.contains(local)) {
                panoramasLocals.add(local)
                panoramas.add(Panoramic.toPhoto(panoramic))
            }
        }
    }

    fun addPanoramic(panoramic: Panoramic?) {
        val local = panoramic?.local
        // Follows the same rules as addPanoramas for a single item, and also ignores null.
        if (panoramic != null && local != null && !panoramasLocals.contains(local)) {
            panoramasLocals.add(local)
            panoramas.add(Panoramic.toPhoto(panoramic))
        }
    }

    fun panoramicItemClick(position: Int) {
        // Passes the tapped position with the live panoramas list, not a copy, under the preview
        // route.
        getNavigator().setData(
            "/task/preview_panoramic", Pair(position, panoramas)
        )
    }

}
