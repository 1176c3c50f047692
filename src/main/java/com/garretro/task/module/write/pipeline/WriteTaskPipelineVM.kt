/*
 * Backs a pipeline task form that collects ordinary photos, panoramic photos, three position
 * choices and a signature, then uploads them. Each photo kind has a display list plus two path
 * lists: remote URLs loaded from the last register and local files added by the user.
 * initAllFileUrls generates a remote name for every local file, and uploadFile and getCompleteBody
 * both read those names, so it must run before either of them. Deletions remove an entry from the
 * display list and from whichever path list held it.
 */
package com.garretro.task.module.write.pipeline

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.text.TextUtils

import com.garretro.base.bean.photo.Panoramic
import com.garretro.base.bean.photo.Photo
import com.garretro.base.bean.task.Register
import com.garretro.base.utils.HelperUtils
import com.garretro.base.utils.PhotoUtil
import com.garretro.base.utils.StringHelper
import com.garretro.task.module.write.BaseWriteTaskVM
import com.garretro.task.observable.TaskPipelineInfo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

class WriteTaskPipelineVM(application: Application) : BaseWriteTaskVM(application) {

    /**
     * Holds remote entries (url set) and local entries (local set) together, in display order.
     */
    val photos = ObservableArrayList<Photo>()

    val panoramas = ObservableArrayList<Photo>()

    /*
    签名
     */
    val signatureLocal = ObservableField<String>()

    val taskPipeline = TaskPipelineInfo()

    /*上传本地地址*/
    private val commonLocals = ArrayList<String>()
    /**
     * Remote URLs still kept; they go back to the server unchanged in getCompleteBody.
     */
    private val commonUrls = ArrayList<String>()

    /*上传本地地址*/
    private val panoramasLocals = ArrayList<String>()
    private val panoramasUrls = ArrayList<String>()

    /**
     * Generated names, one per local file at position i of the matching local list, e.g.
     * commonLocals[0] gets the name built with "common1".
     */
    private val newCommons = ArrayList<String>()
    private val newPanoramas = ArrayList<String>()

    /**
     * Rebuilds only the remote side; local files already picked stay in their lists but are
     * dropped from photos and panoramas by the clear calls.
     */
    override fun onLastRegister(register: Register) {
        taskPipeline.setInfo(register)

        /*照片*/
        photos.clear()
        commonUrls.clear()
        val dealPictures = register.dealPictures
        if (dealPictures != null && dealPictures.isNotEmpty()) {
            // map adds each URL to commonUrls as a side effect, so commonUrls and the remote
            // photos keep the same order.
            val remotePhotos = dealPictures.map {
                commonUrls.add(it)
                Photo(url = it)
            }
            photos.addAll(remotePhotos)
        }


        /*全景照片*/
        panoramas.clear()
        panoramasUrls.clear()
        // Panoramas are read only when register.info is non-null; otherwise the lists stay empty
        // after clearing.
        register.info?.also {
            val infoPanoramas = it.dealPanoramicPictures
            if (infoPanoramas != null && infoPanoramas.isNotEmpty()) {
                val remotePhotos = infoPanoramas.map {
                    panoramasUrls.add(it)
                    Photo(url = it)
                }
                panoramas.addAll(remotePhotos)
            }
        }
    }

    override fun initAllFileUrls() {
        newCommons.clear()
        (0 until commonLocals.size).forEach {
            val format = StringHelper.getFileNameFormat(mTaskType!!)
            // The format takes task id, label and the current time in seconds, so each call within
            // one second differs only by its label.
            val url = format.format(mTaskId!!, "common${it + 1}", (System.currentTimeMillis() / 1000).toString())
            newCommons.add(url)
        }
        newPanoramas.clear()
        (0 until panoramasLocals.size).forEach {
            val format = StringHelper.getFileNameFormat(mTaskType!!)
            val url = format.format(mTaskId!!, "panorama${it + 1}", (System.currentTimeMillis() / 1000).toString())
            newPanoramas.add(url)
        }

        // When no signature was drawn, taskPipeline.sign keeps whatever value it already had.
        if (!TextUtils.isEmpty(signatureLocal.get())) {
            val format = StringHelper.getFileNameFormat(mTaskType!!)
            taskPipeline.sign = format.format(mTaskId!!, "signature", (System.currentTimeMillis() / 1000).toString())
        }
    }

    override fun uploadFile() {
        val allUrls = ArrayList<String>()
        val allFiles = ArrayList<String>()
        // Only the common photos are compressed (quality argument 3); a compression error sends
        // them as they are. Panoramas and the signature are added afterwards as they are, on the
        // main thread.
        disposeCompress = Observable.just(commonLocals).map {
            return@map HelperUtils.getCompressPhoto(it, getContext(), 3)
        }.onErrorReturnItem(commonLocals)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Files are added as compressed commons, then panoramas, then signature, and
                    // the URLs follow the same order, so the upload pairs each file with the name
                    // at the same index.
                    allFiles.addAll(it)
                    allFiles.addAll(panoramasLocals)

                    /*签名*/
                    val signature = signatureLocal.get()
                    if (!TextUtils.isEmpty(signature))
                        allFiles.add(signature!!)

                    /*urls*/
                    allUrls.addAll(newCommons)
                    allUrls.addAll(newPanoramas);
                    if (!TextUtils.isEmpty(taskPipeline.sign))
                        allUrls.add(taskPipeline.sign!!)

                    mOssService?.upLoadFile(allFiles, allUrls)
                }, {
                    it.printStackTrace()
                })
    }

    /**
     * Set by uploadFile so that onCleared can cancel a compression still running.
     */
    private var disposeCompress: Disposable? = null

    private fun clearDispose() {
        // The field is reset to null only when it was not yet disposed.
        if (disposeCompress != null && !disposeCompress!!.isDisposed) {
            disposeCompress?.dispose()
            disposeCompress = null
        }
    }

    override fun onCleared() {
        clearDispose()
    }

    override fun getUploadSize(): Int {
        // Counts local commons and panoramas plus one, e.g. 2 commons and 1 panorama give 4.
        return commonLocals.size + panoramasLocals.size + 1
    }

    override fun getCompleteBody(): RequestBody {
        // The newly generated names follow the remote URLs that were kept, so each list sent
        // holds both old and new photos.
        return requestBody(mTaskType!!, mTaskId!!, taskPipeline.dealDetails,
                commonUrls + newCommons, panoramasUrls + newPanoramas,
                pipe = taskPipeline.pipe,
                windOut = taskPipeline.windOutlet,
                windBox = taskPipeline.draughtDistributingBox,
                signUrl = taskPipeline.sign)
    }

    /*拍照回调*/
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 is handled; its "result" extra is a list of picked file paths.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                1 -> {
                    val localPaths = data.getStringArrayListExtra("result")
                    localPaths.forEach {
                        // A path already picked is skipped, so choosing the same photo twice adds
                        // it once.
                        if (!commonLocals.contains(it)) {
                            val photo = Photo(local = it)
                            commonLocals.add(it)
                            photos.add(photo)
                            /*缓存目录里的照片另存到相册*/
                            if (it.contains("cache"))
                                PhotoUtil.saveImageToGallery(getContext(), it)
                        }
                    }
                }
            }
        }
    }

    override fun needUploadPhoto(): Boolean = true

    /*删除全景照片*/
    fun deletePanoramicPhoto(position: Int) {
        // Entries with a local path are removed from the local list; entries with only a URL are
        // removed from the kept URLs. remove drops the first equal value.
        val local = panoramas[position].local
        val url = panoramas[position].url
        if (!TextUtils.isEmpty(local)) {
            panoramasLocals.remove(local)
        } else if (!TextUtils.isEmpty(url)) {
            panoramasUrls.remove(url)
        }
        panoramas.removeAt(position)
    }

    /*删除照片*/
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

    /*去签名*/
    fun toSign() {
        navigator.setPath("/task/task_sign")
    }

    fun setPipeline(position: Int) {
        // The chosen position is stored as text, e.g. 2 becomes "2", and sent with
        // getCompleteBody.
        taskPipeline.pipe = position.toString()
    }

    fun setWindGap(position: Int) {
        taskPipeline.windOutlet = position.toString()
    }

    fun setWindBox(position: Int) {
        taskPipeline.draughtDistributingBox = position.toString()
    }

    fun setSign(url: String?) {
        // Keeps the signature's local path; uploadFile sends it only when it is non-empty.
        signatureLocal.set(url)
    }

    /*添加全景照片*/
    fun addPanoramas(datas: List<Panoramic>?) {
        // Items without a local path, or whose path is already listed, are skipped.
        if (datas != null && datas.isNotEmpty())
            datas.forEach {
                val local = it.local
                if (local != null && !panoramasLocals.contains(local)) {
                    panoramasLocals.add(local)
                    panoramas.add(Panoramic.toPhoto(it))
                }
            }
    }

    /*添加全景照片*/
    fun addPanoramic(data: Panoramic?) {
        val local = data?.local
        if (data != null && local != null && !panoramasLocals.contains(local)) {
            panoramasLocals.add(local)
            panoramas.add(Panoramic.toPhoto(data))
        }
    }

    fun panoramicItemClick(position: Int) {
        // Passes the tapped index together with the whole panorama list, so the preview screen can
        // open at that item.
        navigator.setData("/task/preview_panoramic", Pair(position, panoramas))
    }
}
