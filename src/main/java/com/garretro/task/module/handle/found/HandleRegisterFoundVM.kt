/*
 * A view model backs a form that records a survey result: common and panoramic photos, install
 * details and recommended products. Each photo kind is tracked in three lists: local paths picked
 * this session, URLs already on the server, and generated remote names for the local paths.
 * onLastRegister loads server URLs from an earlier register, while the add, delete and
 * activity-result methods keep the bound lists and the path lists in step. newCommons and
 * newPanoramas are only filled by initAllFileUrls, so it has to run after the last photo change
 * and before uploadFile or getHandleBody. uploadFile sends the local files under those names, and
 * getHandleBody lists old URLs followed by new names.
 */
package com.garretro.task.module.handle.found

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
import com.garretro.task.module.handle.BaseHandleRegisterVM
import com.garretro.task.observable.TaskFoundInfo

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

class HandleRegisterFoundVM(application: Application) : BaseHandleRegisterVM(application) {

    /**
     * Each Photo here holds either a local path or a server URL, and the delete methods use that
     * to choose which backing list to change.
     */
    val photos = ObservableArrayList<Photo>()//普通图片
    val panoramas = ObservableArrayList<Photo>()//全景图片
    val products = ObservableArrayList<RecommendProduct>()

    val taskFoundInfo = TaskFoundInfo()

    /**
     * Holds the compression subscription from uploadFile so that onCleared can dispose it.
     */
    private var disposeCompress: Disposable? = null

    /**
     * Duplicates are rejected on insert, so remove(local) in deleteCommonPhoto drops exactly the
     * entry for that photo.
     */
    private val commonLocals = ArrayList<String>()//普通本地图片
    private val commonUrls = ArrayList<String>()//普通网络图片
    private val panoramasLocals = ArrayList<String>()//全景本地图片
    private val panoramasUrls = ArrayList<String>()//全景网络图片

    /**
     * Entry i is the remote name for commonLocals[i]; newPanoramas pairs with panoramasLocals the
     * same way.
     */
    private val newCommons = ArrayList<String>()//新增普通网络图片
    private val newPanoramas = ArrayList<String>()//新增全景网络图片

    /**
     * Lists are rebuilt from scratch, so a photo deleted since the last call loses its name here.
     * mTaskType!! throws if the task type is not set.
     */
    override fun initAllFileUrls() {
        newCommons.clear()
        for (i in 0.until(commonLocals.size)) {
            val format = StringHelper.getFileNameFormat(mTaskType!!)
            // The label is the 1-based position, so the third local common photo gets "common3",
            // together with the task id and the current time in epoch seconds.
            val name = String.format(format, mTaskId, "common" + (i + 1), (System.currentTimeMillis() / 1000).toString())
            newCommons.add(name)
        }
        newPanoramas.clear()
        for (i in 0.until(panoramasLocals.size)) {
            val format = StringHelper.getFileNameFormat(mTaskType!!)
            val name = String.format(format, mTaskId, "panorama" + (i + 1), (System.currentTimeMillis() / 1000).toString())
            newPanoramas.add(name)
        }
    }

    override fun uploadFile() {
        // Both lists put common entries first and panoramic entries second, so a path and its
        // remote name share an index when the compressed list keeps the order and length of
        // commonLocals.
        val uploads = ArrayList<String>()
        val uploadUrls = ArrayList<String>()
        // Compression runs on the io thread and the upload starts on the main thread. A
        // compression error sends the original common photos instead.
        disposeCompress = Observable.just(commonLocals)
                .map { HelperUtils.getCompressPhoto(it, context, 3) }
                .onErrorReturnItem(commonLocals)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    uploads.addAll(it)
                    uploads.addAll(panoramasLocals)
                    uploadUrls.addAll(newCommons)
                    uploadUrls.addAll(newPanoramas)
                    mOssService?.upLoadFile(uploads, uploadUrls)
                },
                        { it.printStackTrace() })

    }

    /**
     * Disposes only a live subscription and then drops the reference. An already disposed one is
     * left in the field.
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

    /**
     * Counts only new files, so it is zero when every photo came from the server.
     */
    override fun getUploadSize(): Int = newCommons.size + newPanoramas.size

    /**
     * The new names follow the already uploaded URLs, so the body lists both old and new
     * pictures.
     */
    override fun getHandleBody(): RequestBody {
        // Values are copied into locals so that the nulling below changes only the request and
        // leaves taskFoundInfo as the user entered it.
        val canInstall = taskFoundInfo.canInstall
        var installMethod: String? = taskFoundInfo.installMethod
        var glassType: String? = taskFoundInfo.glassType
        var glassAreaWidth = taskFoundInfo.glassWidth
        var glassAreaHeight = taskFoundInfo.glassHeight
        var boreDiameter = taskFoundInfo.boreDiameter
        var horizontalBoreValue = taskFoundInfo.boreMarginLeft
        var verticalBoreValue = taskFoundInfo.boreMarginTop

        var community = taskFoundInfo.community
        var houseType = taskFoundInfo.houseType
        var houseArea = taskFoundInfo.houseArea
        var adultNum = taskFoundInfo.adultNum
        var kidNum = taskFoundInfo.kidNum

        var recommendProducts: List<RecommendProduct> = products
        // For example, with canInstall "1" every install and house field is sent as null and the
        // product list is sent empty. The glass check below then also passes, because
        // installMethod is now null.
        if ("1" == canInstall) {//不能安装
            installMethod = null
            glassType = null
            glassAreaWidth = null
            glassAreaHeight = null
            boreDiameter = null
            horizontalBoreValue = null
            verticalBoreValue = null
            community = null
            houseType = null
            houseArea = null
            adultNum = null
            kidNum = null
            recommendProducts = listOf()
        }
        // Any other method, including null, sends the glass and bore values as null.
        if ("玻璃安装" != installMethod) {//不是安装在玻璃上
            glassType = null
            glassAreaWidth = null
            glassAreaHeight = null
            boreDiameter = null
            horizontalBoreValue = null
            verticalBoreValue = null
        }

        return BaseHandleRegisterVM.requestBody(
                mTaskType!!,
                mTaskId!!,
                taskFoundInfo.dealDetails,
                commonUrls + newCommons,
                panoramasUrls + newPanoramas,
                canInstall,
                installMethod,
                glassType,
                glassAreaWidth,
                glassAreaHeight,
                boreDiameter,
                horizontalBoreValue,
                verticalBoreValue,
                community,
                houseType,
                houseArea,
                adultNum,
                kidNum,
                recommendProducts
        )
    }

    /**
     * Removes by value from panoramasLocals or panoramasUrls, and then by index from the bound
     * list. An out-of-range position throws.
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
     * Only request code 1 is handled. A result that is not OK or has no data is ignored, and paths
     * already in commonLocals are skipped.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        data ?: return
        when (requestCode) {
            1 -> {//选择普通图片
                val result = data.getStringArrayListExtra("result")
                result.forEach {
                    if (!commonLocals.contains(it)) {
                        val photo = Photo(it, null)
                        commonLocals.add(it)
                        photos.add(photo)
                        // A picked path that contains "cache" is also saved to the gallery.
                        if (it.contains("cache")) {
                            PhotoUtil.saveImageToGallery(context, it)
                        }
                    }
                }
            }
        }
    }

    fun setCanInstall(position: Int, data: CharSequence) {
        // The spinner position is stored as text, so position 1 becomes "1", which getHandleBody
        // treats as cannot install.
        taskFoundInfo.canInstall = position.toString()
    }

    fun setInstallType(data: String) {
        taskFoundInfo.installMethod = data
    }

    fun setGlassType(data: String) {
        taskFoundInfo.glassType = data
    }

    /**
     * Posts a toast and returns false at the first missing value. An install method is required
     * only when TaskHelper.canInstall accepts the current info.
     */
    fun canCommit(): Boolean {
        if (TextUtils.isEmpty(taskFoundInfo.canInstall)) {
            toast.value = context.getString(R.string.pls_input_can_install)
            return false
        }
        if(TaskHelper.canInstall(taskFoundInfo) && TextUtils.isEmpty(taskFoundInfo.installMethod)){
            toast.value = context.getString(R.string.pls_input_install_type)
            return false
        }
        return true
    }
    /**
     * Loads the product list from the repository, with RxSchedulersHelper.ioToMain applied.
     */
    fun getProductList(): Single<List<ProductItem>>  =
            with(TaskRepository.get().getProductList()) {
                compose(RxSchedulersHelper.ioToMain())
            }


    /**
     * A null or empty list does nothing. Items without a local path, or whose path is already
     * listed, are skipped.
     */
    fun addPanoramas(datas: List<Panoramic>?) {
        datas ?: return
        if (datas.isEmpty()) return
        datas.forEach {
            val local = it.local ?: return@forEach
            if (!panoramasLocals.contains(local)) {
                panoramasLocals.add(local)
                panoramas.add(Panoramic.toPhoto(it))
            }
        }
    }

    /**
     * Adds one panoramic picture under the same rules as addPanoramas.
     */
    fun addPanoramic(panoramic: Panoramic?) {
        val local = panoramic?.local
        if (local != null && !panoramasLocals.contains(local)) {
            panoramasLocals.add(local)
            panoramas.add(Panoramic.toPhoto(panoramic))
        }
    }
    /**
     * Common pictures are always replaced from dealPictures.
     */
    override fun onLastRegister(register: Register) {
        taskFoundInfo.setInfo(register)

        photos.clear()
        commonUrls.clear()
        val dealPictures = register.dealPictures
        if (dealPictures != null && dealPictures.isNotEmpty()) {
            val commonList = ArrayList<Photo>()
            dealPictures.forEach {
                val common = Photo(null, url = it)
                commonUrls.add(it)
                commonList.add(common)
            }
            photos.addAll(commonList)
        }
        // When info is null the method returns here, so panoramas, panoramasUrls and products keep
        // their earlier contents.
        val info = register.info ?: return
        panoramas.clear()
        panoramasUrls.clear()
        val dealPanoramicPictures = info.dealPanoramicPictures
        if (dealPanoramicPictures != null && dealPanoramicPictures.isNotEmpty()) {
            val panoramaList = ArrayList<Photo>()
            dealPanoramicPictures.forEach {
                val panorama = Photo(null, url = it)
                panoramasUrls.add(it)
                panoramaList.add(panorama)
            }
            panoramas.addAll(panoramaList)
        }
        products.clear()
        val productList = ArrayList<RecommendProduct>()
        val recommendProducts = info.recommendProducts
        if (recommendProducts != null) {
            if (recommendProducts.isNotEmpty()) {
                productList.addAll(recommendProducts)
            }
        }
        products.addAll(productList)
    }

    /**
     * True when at least one local photo of either kind is waiting to upload.
     */
    override fun needUploadPhoto(): Boolean {
        return commonLocals.isNotEmpty()||panoramasLocals.isNotEmpty()
    }

    fun panoramicItemClick(position: Int) {
        // Passes the clicked position together with the whole panoramas list to the preview route.
        navigator.setData("/task/preview_panoramic", position to panoramas)
    }
}
