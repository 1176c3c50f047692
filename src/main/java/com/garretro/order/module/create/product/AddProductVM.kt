/*
 * Keeps the products chosen on the add-product screen as an observable list, with three observable
 * totals: quantity, price and offer. addProduct and removeProduct change only the list, so callers
 * must call onCostChange afterwards to bring the totals back in line. getProductList fetches the
 * catalogue from TaskRepository.
 */
package com.garretro.order.module.create.product

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableFloat
import android.databinding.ObservableInt

import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.product.ProductItem
import com.garretro.base.bean.task.RecommendProduct
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper

import io.reactivex.Single

class AddProductVM(application: Application) : BaseViewModel(application) {

    val count = ObservableInt(0)
    val total = ObservableFloat(0F)
    val offer = ObservableFloat(0F)
    val products: ObservableArrayList<RecommendProduct> = ObservableArrayList()

    fun getProductList(): Single<List<ProductItem>> {
        return TaskRepository.get().getProductList().compose(RxSchedulersHelper.ioToMain())
    }

    /**
     * An index outside the list throws, which is why callers check the position first.
     */
    fun removeProduct(index: Int) {
        products.removeAt(index)
    }

    fun addProduct(product: RecommendProduct) {
        products.add(product)
    }

    /**
     * All three values are worked out again from the whole list. For example, perCost 10, relCost
     * 8 and count 3 give total 24, count 3 and offer 6. A null relCost or perCost throws.
     */
    fun onCostChange() {
        var total = 0F
        var count = 0
        var offer = 0F
        products.forEach { recommendProduct ->
            total += recommendProduct.relCost!!.toFloat() * recommendProduct.productCount
            count += recommendProduct.productCount
            offer += (recommendProduct.perCost!!.toFloat() - recommendProduct.relCost!!.toFloat()) * recommendProduct.productCount
        }
        this.total.set(total)
        this.count.set(count)
        this.offer.set(offer)
    }
}
