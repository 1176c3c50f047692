/*
 * Backs the ventilation-pipeline handling form, keeping two photo galleries (common and
 * panoramic), each split into remote URLs already on record and local paths picked in this
 * session. onLastRegister seeds the galleries, the URL lists and taskPipeline from a previous
 * Register, while the picker result and addPanoramas/addPanoramic add local paths and the delete
 * methods remove entries from both the gallery and its backing list. On submit, initAllFileUrls
 * builds a remote name for each local path, uploadFile sends paths and names to the OSS service,
 * and getHandleBody lists the kept URLs plus the new names. initAllFileUrls is expected to run
 * before uploadFile and getHandleBody; otherwise they use names from an earlier call, or none.
 */
package com.garretro.task.module.handle.pipeline

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.databinding.ObservableArrayList
import android.text.TextUtils
import com.garretro.base.bean.photo.Panoramic
import com.garretro.base.bean.photo.Photo
import com.garretro.base.bean.task.Register
import com.garretro.base.utils.HelperUtils
import com.garretro.base.utils.PhotoUtil
import com.garretro.base.utils.StringHelper
import com.garretro.task.module.handle.BaseHandleRegisterVM
import com.garretro.task.observable.TaskPipelineInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 *  通风管道
 */

class HandleRegisterPipelineVM(application: Application) : BaseHandleRegisterVM(application) {

    /**
     * Display lists: an entry built from a local path has a null url, and one built from a remote
     * address has a null local.
     */
    val photos = ObservableArrayList<Photo>()
    val panoramas = ObservableArrayList<Photo>()
    val taskPipeline = TaskPipelineInfo()

    /** 普通照片 & 全景照片 **/
    private val commonLocals = mutableListOf<String>()
    /**
     * Remote addresses still kept for the common photos; getHandleBody resubmits them, so deleting
     * an entry here drops it from the next request.
     */
    private val commonUrls = mutableListOf<String>()
    private val panoramasLocals = mutableListOf<String>()
    private val panoramasUrls = mutableListOf<String>()
    /**
     * Generated remote names, parallel by index to commonLocals and panoramasLocals as they stood
     * when initAllFileUrls last ran.
     */
    private val newCommons = mutableListOf<String>()
    private val newPanoramas = mutableListOf<String>()
    /**
     * Held so onCleared can stop a compression still running when the view model goes away.
     */
    private var disposeCompress: Disposable? = null

    /**
     * 获取远程上次数据
     */
    override fun onLastRegister(register: Register) {
        taskPipeline.setInfo(register)

        //初始化已有照片
        photos.clear()
        commonUrls.clear()
        // commonUrls is cleared and refilled along with photos, so it mirrors exactly the remote
        // pictures shown.
        val dealPictures = register.dealPictures
        if (dealPictures != null && dealPictures.isNotEmpty()) {
            val list: MutableList<Photo> = ArrayList()
            for (i in dealPictures.indices) {
                val photo = Photo(null, dealPictures[i])
                commonUrls.add(dealPictures[i])
                list.add(photo)
            }
            photos.addAll(list)
        }

        panoramas.clear()
        panoramasUrls.clear()
        val info = register.info
        if (info != null) {
            val dealPanoramicPictures = info.dealPanoramicPictures
            if (dealPanoramicPictures != null && dealPanoramicPictures.isNotEmpty()) {
                val list: MutableList<Photo> = java.util.ArrayList()
                for (i in dealPanoramicPictures.indices) {
                    val photo = Photo(null, dealPanoramicPictures[i])
                    panoramasUrls.add(dealPanoramicPictures[i])
                    list.add(photo)
                }
                panoramas.addAll(list)
            }
        }
    }

    /** 是否需要上传图片 **/
    override fun needUploadPhoto(): Boolean {
        // Only local paths need uploading; remote URLs are already stored.
        return commonLocals.isNotEmpty() || panoramasLocals.isNotEmpty()
    }

    /** 初始化文件远程地址 **/
    override fun initAllFileUrls() {
        newCommons.clear()
        for (i in commonLocals.indices) {
            // Index 0 gives the tag "common1", index 1 gives "common2", each combined with the
            // task id and the current time in seconds using the task type's pattern.
            val fileName = String.format(
                StringHelper.getFileNameFormat(mTaskType!!),
                mTaskId, "common${i + 1}", (System.currentTimeMillis() / 1000).toString()
            )
            newCommons.add(fileName)
        }

        newPanoramas.clear()
        for (i in panoramasLocals.indices) {
            val fileName = String.format(
                StringHelper.getFileNameFormat(mTaskType!!),
                mTaskId, "panorama${i + 1}", (System.currentTimeMillis() / 1000).toString()
            )
            newPanoramas.add(fileName)
        }
    }

    /** 上传文件 **/
    override fun uploadFile() {
        val uploads = mutableListOf<String>()
        val uploadUrls = mutableListOf<String>()

        // Only common photos are compressed; if compression throws, a copy of the original paths
        // is uploaded instead. Panoramic paths are appended uncompressed after them, matching the
        // names appended in the same order (commons, then panoramas).
        disposeCompress = Observable.just(commonLocals)
            .map { t -> HelperUtils.getCompressPhoto(t, context, 3) }
            .onErrorReturnItem(ArrayList(commonLocals))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                uploads.addAll(it)
                uploads.addAll(panoramasLocals)

                uploadUrls.addAll(newCommons)
                uploadUrls.addAll(newPanoramas)
                // With no OSS service set, nothing is uploaded and no error is reported.
                mOssService?.upLoadFile(uploads, uploadUrls)
            }, { t: Throwable ->
                t.printStackTrace()
            })
    }

    /** 获得上传总量 **/
    override fun getUploadSize(): Int {
        // Counts the local paths of both kinds, the same ones handed to uploadFile.
        return commonLocals.size + panoramasLocals.size
    }


    /**
     * 上传远端地址
     */
    override fun getHandleBody(): RequestBody {
        // New names follow the remote pictures already kept, so the request lists old and new
        // pictures together in that order.
        return requestBody(
            mTaskType!!,
            mTaskId!!, taskPipeline.dealDetails,
            commonUrls + newCommons, panoramasUrls + newPanoramas,
            pipe = taskPipeline.pipe,
            windOut = taskPipeline.windOutlet,
            windBox = taskPipeline.draughtDistributingBox
        )
    }


    /**
     * 图片选择后返回
     */
    override fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only request code 1 (common photos) is handled here; panoramic photos arrive through
        // addPanoramas or addPanoramic.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                1 -> {  //普通照片
                    val list = data.getStringArrayListExtra("result")
                    // A path already picked is skipped, so picking it twice adds no duplicate;
                    // paths containing "cache" are also copied to the device gallery.
                    for (s in list) {
                        if (!commonLocals.contains(s)) {
                            val photo = Photo(s, null)
                            commonLocals.add(s)
                            photos.add(photo)
                            if (s.contains("cache")) {
                                PhotoUtil.saveImageToGallery(context, s)
                            }
                        }
                    }
                }
            }
        }
    }

    /** 删除全景照片 */
    fun deletePanoramicPhoto(position: Int) {
        val local = panoramas[position].local
        val url = panoramas[position].url
        // A local path takes precedence over a url, so removing a newly picked photo never touches
        // the remote list.
        if (!TextUtils.isEmpty(local)) {
            panoramasLocals.remove(local)
        } else if (!TextUtils.isEmpty(url)) {
            panoramasUrls.remove(url)
        }
        panoramas.removeAt(position)
    }

    /** 删除普通照片 */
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

    /**
     * 设置管道
     */
    fun setPipeline(position: Int) {
        // The selected position is stored as its decimal string, e.g. position 2 becomes "2".
        taskPipeline.pipe = position.toString()
    }

    /**
     * 设置风口
     */
    fun setWindGap(position: Int) {
        taskPipeline.windOutlet = position.toString()
    }

    /**
     * 设置风箱
     */
    fun setWindBox(position: Int) {
        taskPipeline.draughtDistributingBox = position.toString()
    }

    override fun onCleared() {
        clearDispose()
    }

    private fun clearDispose() {
        // The field is nulled only when the disposable was still active.
        if (disposeCompress != null) {
            if (!disposeCompress!!.isDisposed) {
                disposeCompress!!.dispose()
                disposeCompress = null
            }
        }
    }

    /** 添加全景图片 */
    fun addPanoramas(datas: List<Panoramic>?) {
        // Entries with a null local path or one already listed are skipped, so repeated delivery
        // adds nothing.
        datas?.let {
            for (panoramic in it) {
                val localPath = panoramic.local
                if (localPath != null && !panoramasLocals.contains(localPath)) {
                    panoramasLocals.add(localPath)
                    panoramas.add(Panoramic.toPhoto(panoramic))
                }
            }
        }
    }

    fun addPanoramic(panoramic: Panoramic?) {
        val localPath = panoramic?.local
        panoramic?.let {
            if (localPath != null && !panoramasLocals.contains(localPath)) {
                panoramasLocals.add(localPath)
                panoramas.add(Panoramic.toPhoto(panoramic))
            }
        }
    }

    fun panoramicItemClick(position: Int) {
        // Passes the live panoramas list with the tapped index to the preview screen.
        navigator.setData("/task/preview_panoramic", Pair(position, panoramas))
    }
}
