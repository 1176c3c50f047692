/*
 * Keeps the photo list of an upload screen: remote URLs passed to initData and local paths
 * returned from the image picker both land in photos, while urls and locals track each kind apart.
 * Before uploading, uploadFilePrepare builds one upload URL per local path through the subclass's
 * getUploadUrl. uploadFile then compresses the local files off the main thread and hands them,
 * with those URLs, to the OSS service, which getOssSucceed sets up with a token. getAllUrls merges
 * old and new URLs.
 */
package com.garretro.base.base

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.databinding.ObservableArrayList
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.TextUtils

import com.garretro.base.R
import com.garretro.base.bean.photo.Photo
import com.garretro.base.data.common.CommonRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.base.oss.OssService
import com.garretro.base.utils.HelperUtils
import com.garretro.base.utils.PhotoUtil
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class BaseUploadVM(application: Application) : BaseViewModel(application) {
    /**
     * Bound list shown to the user, mixing remote entries Photo(null, url) and picked entries
     * Photo(path, null) in display order; its positions do not line up with indexes in urls or
     * locals.
     */
    val photos = ObservableArrayList<Photo>()

    val urls: ArrayList<String> = arrayListOf()
    private val locals: ArrayList<String> = arrayListOf()
    /**
     * Upload URLs for locals, index for index, filled by initAllFileUrls.
     */
    private val newUrls: ArrayList<String> = arrayListOf()

    var mOssService: OssService? = null

    /**
     * Resets urls and photos to the given list but leaves locals and newUrls as they are; a null
     * or empty list leaves both empty. mOssService is created here, so every mOssService call does
     * nothing before this runs.
     */
    fun initData(urls: List<String>?) {
        this.urls.clear()
        photos.clear()
        if (urls != null && urls.isNotEmpty()) {
            val tempUrl = urls.map {
                val photo = Photo(null, it)

                this.urls.add(it)

                photo
            }

            photos.addAll(tempUrl)
        }

        mOssService = OssService(context)
    }

    /**
     * Recomputes newUrls first, then runs upload only if a local photo was picked, else runs
     * complete straight away.
     */
    fun uploadFilePrepare(upload: () -> Unit, complete: () -> Unit) {
        initAllFileUrls()

        if (needUploadPhoto()) upload.invoke()
        else complete.invoke()
    }

    private var disposeCompress: Disposable? = null

    fun uploadFile() {
        // Compression runs on the io scheduler; if it throws, the uncompressed locals are uploaded
        // instead. The upload then starts on the main thread with newUrls, which initAllFileUrls
        // must already have filled.
        disposeCompress = Observable.just(locals)
                .map { t ->
                    HelperUtils.getCompressPhoto(t, context, 3)
                }
                .onErrorReturnItem(locals)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mOssService?.upLoadFile(it, newUrls)
                }, {
                    it.printStackTrace()
                })
    }

    fun getOssSucceed(token: String) {
        mOssService?.initOss(token)
    }

    fun getOssToken(): Single<String> {
        return CommonRepository.get()
                .getOssToken()
                .compose(RxSchedulersHelper.ioToMain<String>())
    }

    /**
     * Appends newUrls to urls in place and returns that same list, so each further call appends
     * them again.
     */
    fun getAllUrls(): ArrayList<String> {
        urls.addAll(newUrls)
        return urls
    }

    abstract fun getUploadUrl(position: Int): String

    /**
     * Example: with two picked files, newUrls becomes [getUploadUrl(0), getUploadUrl(1)] and
     * getUploadSize returns 2.
     */
    fun initAllFileUrls() {
        newUrls.clear()
        for (i in 0 until locals.size) {
            newUrls.add(getUploadUrl(i))
        }
    }

    /**
     * A local entry is removed from locals, otherwise a remote one from urls; newUrls stays as it
     * is until initAllFileUrls runs again.
     */
    fun deletePhoto(position: Int) {
        val local = photos[position].local
        val url = photos[position].url
        if (!TextUtils.isEmpty(local)) locals.remove(local)
        else if (!TextUtils.isEmpty(url)) urls.remove(url)

        photos.removeAt(position)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 matches the one toIsListActivity passes to the picker.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1) {
            val resultList = data.getStringArrayListExtra("result")
            resultList.forEach {
                // Skips paths already picked, so picking the same image twice adds it once.
                if (!locals.contains(it)) {
                    val photo = Photo(it, null)

                    locals.add(it)
                    photos.add(photo)

                    if (it.contains("cache")) PhotoUtil.saveImageToGallery(context, it)
                }
            }
        }
    }

    /**
     * Opens the picker from obj with multi-select up to 9 images, camera on, no crop and no
     * remembered selection; the result comes back through handleActivityResult.
     */
    fun toIsListActivity(obj: Any) {
        val config: ISListConfig = ISListConfig.Builder()
                // 是否多选 默认true
                .multiSelect(true)

                // 是否记住上次选中记录 仅当multiSelect为true的时候显示 默认为true
                .rememberSelected(false)

                // “确定”按钮文字颜色
                .btnTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))

                // 状态栏颜色
                .statusBarColor(Color.parseColor("#3F51B5"))


                .title(context.getString(R.string.select_phone))
                .titleColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                .titleBgColor(Color.parseColor("#3F51B5"))

                // 是否需要剪裁
                .needCrop(false)

                .needCamera(true)
                // 最大选择图片数量 默认9
                .maxNum(9)

                .build()

        ISNav.getInstance().toListActivity(obj, config, 1)
    }

    fun getUploadSize(): Int = newUrls.size

    fun needUploadPhoto() = locals.isNotEmpty()

    /**
     * Disposes the compression subscription while it is still live, so no upload starts after the
     * view model is cleared.
     */
    private fun clearDispose() {
        if (disposeCompress == null) return
        if (disposeCompress!!.isDisposed) return

        disposeCompress!!.dispose()
        disposeCompress = null
    }

    override fun onCleared() {
        clearDispose()
    }
}
