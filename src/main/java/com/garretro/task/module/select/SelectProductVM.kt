/*
 * Keeps the full product group list, a filtered copy for the search box, and the current
 * selection. initData replaces the source list and reapplies the filter. searchKeyChanged
 * reapplies the filter and then fires updaterView so the fragment rebuilds its pages.
 * setSelectProduct writes into one long-lived RecommendProduct object.
 */
package com.garretro.task.module.select

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableField

import com.garretro.base.arch.SingleLiveEvent
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.product.Product
import com.garretro.base.bean.product.ProductItem
import com.garretro.base.bean.task.RecommendProduct
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper

import io.reactivex.Single

class SelectProductVM(application: Application) : BaseViewModel(application) {

    val filterProducts = ObservableArrayList<ProductItem>()
    /**
     * The unfiltered source list; only initData replaces its contents.
     */
    private val allProducts: ArrayList<ProductItem> = ArrayList()

    val selectProduct: RecommendProduct = RecommendProduct()
    val selectProductText: ObservableField<String> = ObservableField()

    val searchKey: ObservableField<String> = ObservableField()
    val updaterView = SingleLiveEvent<Void>()

    fun initData(products: List<ProductItem>) {

        allProducts.clear()
        allProducts.addAll(products)
        setFilterProducts()

    }

    /**
     * A group whose type name contains the key is kept whole. Otherwise the group is kept with
     * only the products whose productModelStr contains the key, or dropped if none match. For
     * example, key "A2" on a group with models "A20" and "B10" keeps only "A20". Matching is
     * case-sensitive, an empty key keeps every group, and a null key copies everything.
     */
    private fun setFilterProducts() {

        filterProducts.clear()
        val key = searchKey.get()
        if (key != null) {
            for (productItem in allProducts) {
                if (productItem.productTypeName.contains(key)) {
                    filterProducts.add(productItem)
                } else {
                    // The narrowed list is assigned on the copy, so the matching entry in
                    // allProducts keeps its full product list.
                    val newProductItem = productItem.copy()
                    val productList: ArrayList<Product> = ArrayList()
                    for (product in productItem.productList) {
                        if (product.productModelStr.contains(key)) {
                            productList.add(product)
                        }
                    }
                    if (productList.isNotEmpty()) {

                        newProductItem.productList = productList
                        filterProducts.add(newProductItem)

                    }
                }
            }
        } else {
            filterProducts.addAll(allProducts)
        }
    }

    fun getProductList(): Single<List<ProductItem>> {

        // The ioToMain transformer is applied here; the caller subscribes and passes the result to
        // initData.
        return TaskRepository.get().getProductList()
            .compose(RxSchedulersHelper.ioToMain())
    }

    /**
     * The same selectProduct instance is overwritten on every call. Null type id or name is stored
     * as an empty string.
     */
    fun setSelectProduct(product: Product, productTypeId: String?, productTypeName: String?) {

        selectProduct.classification = product.classification
        selectProduct.productId = product.productId
        selectProduct.productModel = product.productModel
        selectProduct.productModelStr = product.productModelStr
        selectProduct.productTypeId = if (productTypeId == null) ""
        else productTypeId

        selectProduct.productTypeName = if (productTypeName == null) ""
        else productTypeName

        selectProduct.perCost = product.perCost
        // relCost starts out equal to perCost.
        selectProduct.relCost = selectProduct.perCost

        selectProductText.set(selectProduct.productModelStr)

    }

    /**
     * The filter must run before updaterView fires, so the observer rebuilds from the new list.
     */
    fun searchKeyChanged() {
        setFilterProducts()
        updaterView.call()
    }
}
