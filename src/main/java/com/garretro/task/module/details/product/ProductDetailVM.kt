/*
 * Holds the product detail list for the screen and fetches it from TaskRepository, with ioToMain
 * applied so results arrive on the main thread. Callers subscribe to productDetail and pass the
 * result to loadSuccess.
 */
package com.garretro.task.module.details.product

import android.app.Application
import android.databinding.ObservableArrayList

import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.product.ProductData
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper

import io.reactivex.Single

// 商品信息详情
class ProductDetailVM(application: Application) : BaseViewModel(application) {

    // 商品详情信息
    val details = ObservableArrayList<ProductData>()

    // 获取商品信息详情
    fun productDetail(mTaskId: String): Single<List<ProductData>> =
            TaskRepository.get().productDetail(mTaskId).compose(RxSchedulersHelper.ioToMain())

    // 网络请求-商品详情-成功后的回调
    fun loadSuccess(productList: List<ProductData>) {
        // Clearing before adding makes each successful load replace the list rather than append,
        // so a repeated request does not duplicate items.
        details.clear()
        details.addAll(productList)
    }

}
