/*
 * Keeps the state of a found-task form: two photo groups (common and panoramic), recommended
 * products, and form fields in taskFoundInfo. Each photo group keeps remote URLs already saved
 * apart from local files picked on the device. onLastRegister loads the saved URLs and products,
 * while the picker callbacks add local files. newCommons and newPanoramas are filled only by
 * initAllFileUrls, so it has to run before uploadFile and getCompleteBody for new files to be sent
 * and listed. getCompleteBody appends those generated names to the saved URLs and blanks fields
 * that the chosen install options make irrelevant.
 */
package com.garretro.task.module.write.found

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.databinding.ObservableArrayList
import android.text.TextUtils

import com.garretro.base.bean.photo.Panoramic
import com.garretro.base.bean.photo.Photo
import com.garretro.base.bean.product.ProductItem
import com.garretro.base.bean.task.RecommendProduct
import com.garretro.base.bean.task.Register
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import com.garretro.base.utils.HelperUtils
import com.garretro.base.utils.PhotoUtil
import com.garretro.base.utils.StringHelper
import com.garretro.task.R
import com.garretro.task.helper.TaskHelper
import com.garretro.task.module.write.BaseWriteTaskVM
import com.garretro.task.observable.TaskFoundInfo

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

class WriteTaskFoundVM(application: Application) : BaseWriteTaskVM(application) {

    /**
     * Holds the compression pipeline started by uploadFile so onCleared can cancel it.
     */
    private var disposeCompress: Disposable? = null

    val photos = ObservableArrayList<Photo>()
    val panoramas = ObservableArrayList<Photo>()
    val products = ObservableArrayList<RecommendProduct>()
    val taskFoundInfo = TaskFoundInfo()

    /**
     * The Locals lists hold device paths not yet uploaded; the Urls lists hold remote addresses
     * already stored on the register.
     */
    private val commonLocals = ArrayList<String>()
    private val commonUrls = ArrayList<String>()
    private val panoramasLocals = ArrayList<String>()
    private val panoramasUrls = ArrayList<String>()

    /**
     * Generated remote names, one per entry of commonLocals and panoramasLocals in the same order.
     */
    private val newCommons = ArrayList<String>()
    private val newPanoramas = ArrayList<String>()

    /**
     * Common photos are always replaced; panoramas and products are replaced only when
     * register.info is non-null, otherwise the earlier ones stay. Local lists are left untouched.
     */
    override fun onLastRegister(register: Register) {
        taskFoundInfo.setInfo(register)

        photos.clear()
        commonUrls.clear()

        val dealPictures = register.dealPictures
        if (dealPictures != null && dealPictures.isNotEmpty()) {
            val temps = ArrayList<Photo>()
            for (item in dealPictures) {
                val photo = Photo(url = item)
                commonUrls.add(item)
                temps.add(photo)
            }
            photos.addAll(temps)
        }

        val info = register.info
        if (info != null) {

            panoramas.clear()
            panoramasUrls.clear()

            val dealPanoramicPictures = info.dealPanoramicPictures
            if (dealPanoramicPictures != null && dealPanoramicPictures.isNotEmpty()) {
                val temps: ArrayList<Photo> = ArrayList()
                for (item in dealPanoramicPictures) {
                    val photo = Photo(url = item)
                    panoramasUrls.add(item)
                    temps.add(photo)
                }
                panoramas.addAll(temps)
            }

            products.clear()
            val temps = ArrayList<RecommendProduct>()
            info.recommendProducts?.let {
                if (it.isNotEmpty()) {
                    temps.addAll(it)
                }
            }
            products.addAll(temps)

        }
    }

    override fun needUploadPhoto(): Boolean {
        return commonLocals.isNotEmpty() || panoramasLocals.isNotEmpty()
    }

    /**
     * Each name combines mTaskId, a label counted from 1 (the first common file gets "common1")
     * and the current time in seconds, so names made in the same second differ only by the label.
     */
    override fun initAllFileUrls() {
        newCommons.clear()
        commonLocals.forEachIndexed { index: Int, _: String ->
            newCommons.add(
                String.format(
                    StringHelper.getFileNameFormat(mTaskType!!),
                    mTaskId, "common${index + 1}", (System.currentTimeMillis() / 1000).toString()
                )
            )
        }
        newPanoramas.clear()
        panoramasLocals.forEachIndexed { index: Int, _: String ->
            newPanoramas.add(
                String.format(
                    StringHelper.getFileNameFormat(mTaskType!!),
                    mTaskId, "panorama${index + 1}", (System.currentTimeMillis() / 1000).toString()
                )
            )
        }
    }

    /**
     * Common files are compressed on the io scheduler with the argument 3; the upload itself
     * starts on the main thread.
     */
    override fun uploadFile() {
        val uploads = ArrayList<String>()
        val uploadUrls = ArrayList<String>()
        disposeCompress = Observable.just(commonLocals)
            .map{t -> HelperUtils.getCompressPhoto(t,context,3)}
            // Compression did not finish, so the original common files go up in its place.
            .onErrorReturnItem(commonLocals)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Paths and names are appended in the same group order (common, then panoramic),
                // so the upload pairs them by position.
                uploads.addAll(it)
                uploads.addAll(panoramasLocals)
                uploadUrls.addAll(newCommons)
                uploadUrls.addAll(newPanoramas)
                mOssService?.upLoadFile(uploads, uploadUrls)
            },{error ->
                error.printStackTrace()
            })
    }

    /**
     * Disposes only a subscription that is still live, then drops the reference.
     */
    private fun clearDispose(){
        if (disposeCompress!=null && disposeCompress?.isDisposed==false){
            disposeCompress?.dispose()
            disposeCompress = null
        }
    }

    override fun onCleared() {
        clearDispose()
    }

    /**
     * Counts generated names, not local files, so it is zero until initAllFileUrls has run.
     */
    override fun getUploadSize(): Int {
        return newCommons.size + newPanoramas.size
    }

    /**
     * Example: with canInstall "1", every install, glass, bore and household field becomes null
     * and products become empty. With any other canInstall and an installMethod other than the
     * literal checked below, only the glass and bore fields are nulled.
     */
    override fun getCompleteBody(): RequestBody {
        val canInstall = taskFoundInfo.canInstall
        var installMethod = taskFoundInfo.installMethod
        var glassType = taskFoundInfo.glassType
        var glassWidth = taskFoundInfo.glassWidth
        var glassHeight = taskFoundInfo.glassHeight
        var boreDiameter = taskFoundInfo.boreDiameter
        var boreMarginLeft = taskFoundInfo.boreMarginLeft
        var boreMarginTop = taskFoundInfo.boreMarginTop

        var community = taskFoundInfo.community
        var houseType = taskFoundInfo.houseType
        var houseArea = taskFoundInfo.houseArea
        var adultNum = taskFoundInfo.adultNum
        var kidNum = taskFoundInfo.kidNum
        var newProducts: List<RecommendProduct> = products

        if ("1" == canInstall) {
            glassType = null; glassWidth = null; glassHeight = null;
            boreDiameter = null; boreMarginLeft = null; boreMarginTop = null
            installMethod = null
            newProducts = emptyList()
            community = null; houseType = null; houseArea = null; adultNum = null; kidNum = null
        }

        // When canInstall is "1", installMethod is already null here, so this check also clears
        // the glass fields.
        if ("玻璃安装" != installMethod) {
            glassType = null; glassWidth = null; glassHeight = null;
            boreDiameter = null; boreMarginLeft = null; boreMarginTop = null
        }

        // Each photo list sent is the saved URLs followed by the names generated for new files.
        return requestBody(
            mTaskType!!, mTaskId!!, taskFoundInfo.dealDetails,
            commonUrls + newCommons, panoramasUrls + newPanoramas,
            canInstall, installMethod, glassType, glassWidth, glassHeight,
            boreDiameter, boreMarginLeft, boreMarginTop,
            community, houseType, houseArea, adultNum, kidNum, newProducts
        )
    }

    /**
     * A local entry is removed from panoramasLocals, otherwise its URL from panoramasUrls. Removal
     * by value drops the first equal entry. position must be in range of panoramas.
     */
    fun deletePanoramicPhoto(position: Int) {
        val local = panoramas[position].local
        val url = panoramas[position].url
        if (!TextUtils.isEmpty(local)) {
            panoramasLocals.remove(local)
        } else if (!TextUtils.isEmpty(url)) {
            panoramasUrls.remove(url)
        }
        panoramas.removeAt(position)
    }

    /**
     * Same rule as deletePanoramicPhoto, applied to the common photo lists.
     */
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
     * Only request code 1 is handled; it adds common photos from the "result" string list. Paths
     * already in commonLocals are skipped, and paths containing "cache" are also saved to the
     * gallery.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        if (data == null) return
        when (requestCode) {
            1 -> {
                val result = data.getStringArrayListExtra("result")
                for (item in result) {
                    if (!commonLocals.contains(item)) {
                        var photo = Photo(local = item)
                        commonLocals.add(item)
                        photos.add(photo)
                        if (item.contains("cache")){
                            PhotoUtil.saveImageToGallery(context,item)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    //region 选择安装类型

    fun setCanInstall(position: Int, data: CharSequence) {
        // Stores the chosen index as text; getCompleteBody treats "1" as the choice that clears
        // all install details.
        taskFoundInfo.canInstall = "$position"
    }

    fun setInstallType(data: String) {
        taskFoundInfo.installMethod = data
    }

    fun setGlassType(data: String) {
        taskFoundInfo.glassType = data
    }

    //endregion

    fun canCommit(): Boolean {
        // An empty choice blocks the commit with a toast. When TaskHelper.canInstall accepts the
        // info, an install type is also required; otherwise the form may be committed.
        if (TextUtils.isEmpty(taskFoundInfo.canInstall)) {
            toast.value = context.getString(R.string.pls_input_can_install)
            return false
        } else if (TaskHelper.canInstall(taskFoundInfo)) {
            val installType = taskFoundInfo.installMethod
            if (TextUtils.isEmpty(installType)) {
                toast.value = context.getString(R.string.pls_input_install_type)
                return false
            }
            return true
        } else {
            return true
        }
    }

    //region  获取推荐商品信息

    fun getProductList(): Single<List<ProductItem>>{
        // Loads product items from the repository, with work and delivery switched by
        // RxSchedulersHelper.ioToMain.
        return TaskRepository.get().getProductList().compose(RxSchedulersHelper.ioToMain())
    }

    //endregion

    fun addPanoramas(datas: List<Panoramic>?) {
        // Skips entries whose local is null or already listed, so adding the same panorama twice
        // shows it once.
        if (datas != null && datas.isNotEmpty()) {
            for (item in datas) {
                val local = item.local
                if (local != null && !panoramasLocals.contains(local)) {
                    panoramasLocals.add(local)
                    panoramas.add(Panoramic.toPhoto(item))
                }
            }
        }
    }

    /**
     * Single-item form of addPanoramas with the same duplicate and null checks.
     */
    fun addPanoramic(item: Panoramic?) {
        val local = item?.local
        if (item != null && local != null && !panoramasLocals.contains(local)) {
            panoramasLocals.add(local)
            panoramas.add(Panoramic.toPhoto(item))
        }
    }

    fun panoramicItemClick(position: Int) {
        // Passes the tapped index together with the live panoramas list to the panoramic preview
        // route.
        navigator.setData("/task/preview_panoramic", Pair(position, panoramas))
    }

}
