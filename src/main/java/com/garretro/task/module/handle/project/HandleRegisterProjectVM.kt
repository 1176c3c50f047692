/*
 * A view model for entering a project's quality-check handling record. onLastRegister loads the
 * previous register into observable photo, panorama and wind-outlet lists. Picked and panoramic
 * photos add local paths, while photos from the register are tracked by remote URL.
 * initAllFileUrls is the only method that fills newCommons and newPanoramas, so it must run before
 * uploadFile and getHandleBody. uploadFile then sends each local file under its generated name,
 * and getHandleBody submits the remote URLs followed by those names.
 */
package com.garretro.task.module.handle.project

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.databinding.ObservableArrayList
import android.text.TextUtils

import com.garretro.base.bean.photo.Panoramic
import com.garretro.base.bean.photo.Photo
import com.garretro.base.bean.task.Register
import com.garretro.base.bean.task.WindOutLet
import com.garretro.base.utils.HelperUtils
import com.garretro.base.utils.PhotoUtil
import com.garretro.base.utils.StringHelper
import com.garretro.task.module.handle.BaseHandleRegisterVM
import com.garretro.task.observable.TaskProjectInfo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

/**
 * 功能：录入项目质检处理
 */

class HandleRegisterProjectVM(
    application: Application
) : BaseHandleRegisterVM(application) {

	/**普通照片*/
	val photos = ObservableArrayList<Photo>()
	/**全景照片*/
	val panoramas = ObservableArrayList<Photo>()
	/**排风口*/
	val windOuts = ObservableArrayList<WindOutLet>()

	/**任务实体*/
	val taskProject = TaskProjectInfo()

	/**
	 * Each displayed photo sits in either a locals list (picked on the device) or a urls list
	 * (from the register), and the delete methods use whether Photo.local is empty to choose which
	 * one to shrink.
	 */
	private val commonLocals = ArrayList<String>()
	private val commonUrls = ArrayList<String>()
	private val panoramasLocals = ArrayList<String>()
	private val panoramasUrls = ArrayList<String>()

	/**
	 * Names made by initAllFileUrls, one per locals entry at the moment it runs, in the same
	 * order.
	 */
	private val newCommons = ArrayList<String>()
	private val newPanoramas = ArrayList<String>()

	private var disposeCompress : Disposable? = null

	/**
	 * Rebuilds the displayed lists from the register but leaves the locals lists alone; wind
	 * outlets are cleared and refilled only when register.info is non-null.
	 */
	override fun onLastRegister(register: Register) {
		taskProject.setInfo(register)

		/** clear and add common photos */
		photos.clear()
		commonUrls.clear()
		// Each URL becomes a Photo and is recorded in commonUrls, and the batch is added with one
		// addAll.
		register.dealPictures?.let {
			val tmp = arrayListOf<Photo>()
			it.forEach { s ->
				Photo(url =  s).apply {
					commonUrls.add(s)
					tmp.add(this)
				}
			}
			photos.addAll(tmp)
		}

		/** clear and add panoramic photos */
		panoramas.clear()
		panoramasUrls.clear()
		register.info?.let {
			it.dealPanoramicPictures?.let {
				val tmp = arrayListOf<Photo>()
				it.forEach { s ->
					Photo(url = s).apply {
						panoramasUrls.add(s)
						tmp.add(this)
					}
				}
				panoramas.addAll(tmp)
			}

			// add wind outlets
			windOuts.clear()
			ArrayList<WindOutLet>().apply {
				it.windOutletData?.let {
					if (it.isNotEmpty()) {
						addAll(it)
					}
				}
				windOuts.addAll(this)
			}
		}
	}

	/**
	 * The new names follow the remote lists, so the body lists existing remote photos first, then
	 * the newly uploaded ones.
	 */
	override fun getHandleBody(): RequestBody {
		return requestBody(mTaskType!!,
		                   mTaskId!!,
		                   taskProject.dealDetails,
		                   commonUrls + newCommons,
		                   panoramasUrls + newPanoramas,
		                   noise = taskProject.noise,
		                   onlineControl = taskProject.onlineControl,
		                   windOutlets = windOuts)
	}

	override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Handles only request code 1 and reads the picked paths from the "result" extra; paths
		// already in commonLocals are skipped, and paths containing "cache" are also copied to the
		// gallery.
		if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1) {
			val photoPaths = data.getStringArrayListExtra("result")
			photoPaths.forEach {
				if (!commonLocals.contains(it)) {
					Photo(local = it).apply {
						commonLocals.add(it)
						photos.add(this)
						if (it.contains("cache")) { PhotoUtil.saveImageToGallery(context, it) }
					}
				}
			}
		}
	}

	override fun needUploadPhoto(): Boolean = commonLocals.isNotEmpty() || panoramasLocals.isNotEmpty()

	override fun initAllFileUrls() {
		newCommons.clear()
		// For two local photos this yields names built from "common1" and "common2", filled into
		// the task type's format with the task id and the current time in seconds.
		commonLocals.forEachIndexed { index, _ ->
			String.format(StringHelper.getFileNameFormat(
					mTaskType!!), mTaskId,
			              "common${index + 1}",
			              (System.currentTimeMillis() / 1000).toString()).apply {
				newCommons.add(this)
			}
		}

		newPanoramas.clear()
		panoramasLocals.forEachIndexed { index, _ ->
			String.format(StringHelper.getFileNameFormat(
					mTaskType!!), mTaskId,
			              "panorama${index + 1}",
			              (System.currentTimeMillis() / 1000).toString()).apply {
				newPanoramas.add(this)
			}
		}
	}

	override fun uploadFile() {
		val uploads = arrayListOf<String>()
		val uploadUrls = arrayListOf<String>()
		// Compresses the common photos on the io thread and falls back to the originals on error.
		// On the main thread, uploads lists commons then panoramas, and uploadUrls lists the names
		// in the same order, so entry i of each pairs up.
		disposeCompress = Observable.just(commonLocals)
			.map { HelperUtils.getCompressPhoto(it, context, 3) }
			.onErrorReturnItem(commonLocals)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					uploads.addAll(it)
					uploads.addAll(panoramasLocals)

					uploadUrls.addAll(newCommons)
					uploadUrls.addAll(newPanoramas)

					mOssService?.upLoadFile(uploads, uploadUrls)
				},
				{ error ->
					error.printStackTrace()
				}
			)
	}

	/**
	 * Counts only local photos, the ones uploadFile sends.
	 */
	override fun getUploadSize(): Int = commonLocals.size + panoramasLocals.size


	/**
	 * Drops the photo's local path or else its URL, which keeps it out of the next initAllFileUrls
	 * and out of the request body.
	 */
	fun deletePanoramicPhoto(position: Int) {
		val photo = panoramas[position]
		photo.local.let {
			if (!TextUtils.isEmpty(it)) {
				panoramasLocals.remove(it)
			} else {
				photo.url.let { url ->
					if (!TextUtils.isEmpty(url)) {
						panoramasUrls.remove(url)
					}
				}
			}
		}
		panoramas.removeAt(position)
	}

	/**
	 * Same rule as deletePanoramicPhoto, applied to the common photo lists.
	 */
	fun deleteCommonPhoto(position: Int) {
		val photo = photos[position]
		photo.local.let {
			if (!TextUtils.isEmpty(it)) {
				commonLocals.remove(it)
			} else {
				photo.url.let { url ->
					if (!TextUtils.isEmpty(url)) {
						commonUrls.remove(url)
					}
				}
			}
		}
		photos.removeAt(position)
	}

	fun setOnlineControl(control: String) {
		taskProject.onlineControl = control
	}

	/**
	 * Disposes the compression subscription only if it is still active, so a pending upload result
	 * is not delivered after onCleared.
	 */
	private fun clearDispose() {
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
		windOuts.add(wind)
	}

	fun deleteWindGap(position: Int) {
		windOuts.removeAt(position)
	}

	/**
	 * Entries without a local path are skipped, and any path already in panoramasLocals is
	 * ignored, the same rule as addPanoramic.
	 */
	fun addPanoramas(datas: List<Panoramic>?) {
		datas?.let {
			if (it.isNotEmpty()) {
				it.forEach { p ->
					p.local?.let { l ->
						if (!panoramasLocals.contains(l)) {
							panoramasLocals.add(l)
							panoramas.add(Panoramic.toPhoto(p))
						}
					}
				}
			}
		}
	}

	fun addPanoramic(panoramic: Panoramic?) {
		panoramic?.local?.let {
			if (!panoramasLocals.contains(it)) {
				panoramasLocals.add(it)
				panoramas.add(Panoramic.toPhoto(panoramic))
			}
		}
	}

	fun panoramicItemClick(position: Int) {
		// Passes the clicked position together with the whole panoramas list to the preview route.
		navigator.setData("/task/preview_panoramic", Pair(position, panoramas))
	}
}
