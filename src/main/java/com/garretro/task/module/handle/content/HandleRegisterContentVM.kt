/*
 * Holds the text and photos of a content register and builds its upload and request body. photos
 * is the displayed list. Each Photo is either local (locals) or already on the server (urls).
 * handleActivityResult adds picked local files. initAllFileUrls gives each local file a target
 * name in newUrls, matched by index. uploadFile then compresses and uploads the files.
 * getHandleBody sends urls followed by newUrls, so the names must be built before uploading or
 * sending.
 */
package com.garretro.task.module.handle.content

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
import com.garretro.task.module.handle.BaseHandleRegisterVM
import com.garretro.task.module.write.BaseWriteTaskVM

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

/**
 * 记录内容
 */

class HandleRegisterContentVM(application: Application) : BaseHandleRegisterVM(application) {

    /**
     * Points to the running compress-and-upload chain so that onCleared can dispose it.
     */
    private var disposeCompress: Disposable? = null

    val textCount = ObservableInt()
    val details = ObservableField<String>()
    /**
     * Local entries are Photo(path, null) and server entries are Photo(null, url), which
     * deletePhoto relies on.
     */
    val photos = ObservableArrayList<Photo>()

    //原始地址
    private val locals: ArrayList<String> = ArrayList()
    //网络地址
    private val urls: ArrayList<String> = ArrayList()
    //新地址
    private val newUrls = ArrayList<String>()

    /**
     * Caps the text at 100 characters. Pasting up to 105 shows a toast, deletes characters 100 to
     * 105 and puts the cursor at 100.
     */
    fun afterTextChanged(et: EditText, s: Editable) {
        textCount.set(s.length)
        val end = et.selectionEnd

        if (s.length > 100) {
            showToast(context.getString(R.string.input_content_overflow))
            s.delete(100, s.length)
            et.setText(s)
            et.setSelection(100)

        } else {
            // selectionEnd is negative when there is no selection, so the cursor then goes to the
            // end.
            et.setSelection(if (end >= 0) end else s.length)
        }
    }

    override fun onLastRegister(register: Register) {
        details.set(register.dealDetails)
        val photoUrls = register.dealPictures

        // If there are no earlier pictures, the current photos and urls are left as they are;
        // locals are never reset here.
        if (photoUrls != null && !photoUrls.isEmpty()) {
            photos.clear()
            urls.clear()

            val photoList = ArrayList<Photo>()
            for (s in photoUrls) {
                val photo = Photo(null, s)
                urls.add(s)
                photoList.add(photo)
            }

            photos.addAll(photoList)
        }
    }

    override fun needUploadPhoto(): Boolean {
        return locals.isNotEmpty()
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 with an OK result and data is handled.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1) {

            val tempList = data.getStringArrayListExtra("result");
            for (tmp in tempList) {
                //去重
                if (!locals.contains(tmp)) {
                    val photo = Photo(tmp, null)
                    locals.add(tmp)
                    photos.add(photo)

                    //如果是拍照图片,保存到相册
                    if (tmp.contains("cache")) {
                        PhotoUtil.saveImageToGallery(context, tmp)
                    }
                }
            }
        }
    }

    override fun initAllFileUrls() {
        newUrls.clear()
        for (i in 0 until locals.size) {
            // Names use the index from 1, such as common1 and common2, plus the task id and the
            // time in seconds, laid out by the task type's format.
            val tempName = String.format(StringHelper.getFileNameFormat(mTaskType!!), mTaskId, "common" + (i + 1), (System.currentTimeMillis() / 1000).toString())
            newUrls.add(tempName)
        }
    }

    //根据位置删除图片
    fun deletePhoto(position: Int) {
        // The local path is checked first. A photo with neither value is still removed from
        // photos.
        val local = photos[position].local
        val url = photos[position].url

        if (!TextUtils.isEmpty(local)) {
            locals.remove(local)
        } else if (!TextUtils.isEmpty(url)) {
            urls.remove(url)
        }

        photos.removeAt(position)
    }

    // 先压缩本地图片，再上传
    override fun uploadFile() {
        // Compression runs on the io thread. The upload is then started on the main thread,
        // pairing the compressed files with newUrls by position. A compression error sends the
        // picked files as they are.
        disposeCompress = Observable.just(locals)
                .map { HelperUtils.getCompressPhoto(it, context, 3) }
                .onErrorReturnItem(locals)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mOssService?.upLoadFile(it, newUrls) }, { it.printStackTrace() })
    }

    /**
     * This equals locals.size only after initAllFileUrls has run.
     */
    override fun getUploadSize(): Int = newUrls.size

    override fun getHandleBody(): RequestBody {
        val text = details.get()
        // With two server urls and one new file the list has three entries, server ones first.
        // Empty text is sent as "".
        return BaseWriteTaskVM.requestBody(mTaskType!!, mTaskId!!, text ?: "", urls + newUrls)
    }

    private fun clearDispose() {
        // The reference is cleared only when the chain was still live.
        if (disposeCompress != null) {
            if (!disposeCompress!!.isDisposed) {
                disposeCompress!!.dispose()
                disposeCompress = null
            }
        }
    }

    override fun onCleared() {
        // Stops a pending compression so that its callback cannot start an upload after the
        // ViewModel is gone.
        clearDispose()
    }
}
