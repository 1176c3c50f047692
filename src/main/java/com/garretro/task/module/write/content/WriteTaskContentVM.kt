/*
 * Holds the content form for a task: the details text with its length, and a photo list drawn from
 * two sources. Pictures from the last saved register enter as remote urls. Pictures picked on the
 * device enter as local paths. Before uploading, `initAllFileUrls` must fill `newUrls` with one
 * generated name per local path. `uploadFile` then compresses the local files and sends them under
 * those names. `getCompleteBody` submits the kept remote urls followed by `newUrls`.
 */
package com.garretro.task.module.write.content

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.text.Editable
import android.text.TextUtils
import android.widget.EditText

import com.garretro.base.bean.photo.Photo
import com.garretro.base.bean.task.Register
import com.garretro.base.utils.HelperUtils
import com.garretro.base.utils.PhotoUtil
import com.garretro.base.utils.StringHelper
import com.garretro.task.R
import com.garretro.task.module.write.BaseWriteTaskVM

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

class WriteTaskContentVM(application: Application) : BaseWriteTaskVM(application) {
    val textCount = ObservableInt()
    val details = ObservableField<String>()
    /**
     * Each Photo has either a local path or a url set, and deletion tells the two kinds apart by
     * that.
     */
    val photos = ObservableArrayList<Photo>()
    private val locals = ArrayList<String>()// 用于记录本地文件路径
    private val urls = ArrayList<String>()// 用于记录网络图片的url
    private val newUrls = ArrayList<String>() // 用于记录新上传的图片url


    /**
     * Remote urls are already stored, so only locally picked photos trigger an upload.
     */
    override fun needUploadPhoto(): Boolean {
        return locals.isNotEmpty()
    }


    /**
     * Only request code 1 is handled. A path already in `locals` is skipped, so picking the same
     * file twice adds it once. Paths containing "cache" are also copied into the gallery.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            1 -> {
                val pathList = data.getStringArrayListExtra("result")
                for (path in pathList) {
                    if (!locals.contains(path)) {
                        val photo = Photo(path, null)
                        locals.add(path)
                        photos.add(photo)
                        if (path.contains("cache")) {
                            PhotoUtil.saveImageToGallery(context, path)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds names in the same order as `locals`, so the nth file gets the nth name. With two
     * local photos, the suffixes are "common1" and "common2", plus the current time in seconds.
     */
    override fun initAllFileUrls() {
        newUrls.clear()
        locals.forEachIndexed { index, _ ->
            newUrls.add(String.format(StringHelper.getFileNameFormat(mTaskType!!),
                    mTaskId, "common" + (index + 1)
                    , (System.currentTimeMillis() / 1000).toString()))
        }
    }


    /**
     * A selection end of -1 puts the cursor at the end of the text. For example, typing at
     * position 5 in 40 characters keeps the cursor at 5.
     */
    fun afterTextChanged(et: EditText, s: Editable) {
        textCount.set(s.length)
        val index = et.selectionEnd
        // Input is capped at 100 characters. Text from 100 to the end is cut and the cursor
        // put at 100.
        if (s.length > 100) {
            showToast(context.getString(R.string.input_content_overflow))
            s.delete(100, s.length)
            et.setText(s)
            et.setSelection(100)
        } else {
            et.setSelection(if (index >= 0) index else s.length)
        }
    }


    /**
     * The local path is checked first, and only when it is empty is the url removed from `urls`.
     */
    fun deletePhoto(position: Int) {
        val local = photos[position].local
        val url = photos[position].url
        if (!TextUtils.isEmpty(local)) {
            locals.remove(local)
        } else if (!TextUtils.isEmpty(url)) {
            urls.remove(url)
        }
        photos.removeAt(position)
    }

    override fun getCompleteBody(): RequestBody {
        // Null details become an empty string.
        return requestBody(mTaskType!!,mTaskId!!, details.get() ?: "", urls + newUrls)
    }

    /**
     * If compression fails, the original paths are uploaded instead. Compression runs on the io
     * scheduler, and the upload call is made on the main thread with `newUrls` as the target
     * names.
     */
    override fun uploadFile() {
        disposeCompress = Observable.just(locals).map { HelperUtils.getCompressPhoto(it, context, 3) }
                .onErrorReturnItem(locals)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            mOssService?.upLoadFile(it, newUrls)
                        }
                        , {
                    it.printStackTrace()
                })
    }

    /**
     * Equals the number of local photos at the last `initAllFileUrls` call.
     */
    override fun getUploadSize(): Int {
        return newUrls.size
    }

    /**
     * `photos` and `urls` are replaced only when the register has pictures. Otherwise the current
     * list stays, and `locals` is never cleared here.
     */
    override fun onLastRegister(register: Register) {
        details.set(register.dealDetails)
        val dealPictures = register.dealPictures
        if (dealPictures != null && dealPictures.isNotEmpty()) {
            photos.clear()
            urls.clear()
            val list = ArrayList<Photo>()
            dealPictures.forEach {
                val photo = Photo(null, it)
                urls.add(it)
                list.add(photo)
            }
            photos.addAll(list)
        }
    }

    private var disposeCompress: Disposable? = null
    override fun onCleared() {
        clearDispose()

    }

    /**
     * Disposes any pending compression so its callback cannot run after the view model is cleared.
     */
    private fun clearDispose() {
        if (disposeCompress != null && !disposeCompress!!.isDisposed) {
            disposeCompress!!.dispose()
            disposeCompress = null
        }
    }
}
