/*
 * Keeps the state of the activation screen: an expanded list of order rows, one per unit to
 * activate, and a flag that tells whether all of them are activated. initData must run first,
 * because getActiveList needs the stored order id. getActiveListSuccess then matches the fetched
 * result back onto the rows by product model. The click, photo and scan methods build router
 * postcards and publish them through navigation for the host activity to open.
 */
package com.garretro.task.module.activate

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.task.Active
import com.garretro.base.bean.task.OrderData
import com.garretro.base.data.task.remote.TaskRepository
import com.garretro.base.networker.rx_util.RxSchedulersHelper
import io.reactivex.Single

class ActivateProductVM(application: Application)
    : BaseViewModel(application) {

    private var mOrderId: String? = null
    val mOrderDatas = ObservableArrayList<OrderData>()
    val allActive = ObservableBoolean(false)

    fun initData(orderId: String?, orderList: ArrayList<OrderData>) {
        mOrderId = orderId
        mOrderDatas.clear()
        // Only orders with boolActive set are kept, and each adds productCount copies, so an order
        // with productCount 3 becomes three rows; a count of zero or below adds none.
        orderList.forEach { orderData: OrderData ->
            if (orderData.boolActive) {
                for (i in 0 until orderData.productCount) {
                    mOrderDatas.add(orderData.copy())
                }
            }
        }
    }

    fun getActiveList(): Single<List<Active>> {
        return TaskRepository.get().getActiveList(mOrderId!!).compose(RxSchedulersHelper.ioToMain())
    }

    fun getActiveListSuccess(actives: List<Active>) {
        // Compares the number of returned activations with the row count: 3 actives for 3 rows
        // sets true, and 2 for 3 sets false.
        allActive.set(actives.size == mOrderDatas.size)//判断是否激活完成
        mOrderDatas.forEach { orderData: OrderData ->
            orderData.active = null
            for (active in actives) {
                // Each Active is claimed at most once by flagging it. Two rows of model A with
                // actives A1 and A2 get A1 and A2 in that order, and rows beyond the matching
                // actives stay null.
                if (orderData.productModel == active.productModel && !active.active) {
                    orderData.active = active
                    active.active = true
                    break
                }
            }
        }
    }

    fun onItemClick(position: Int) {
        val item = mOrderDatas[position]
        ARouter.getInstance().build("/task/uploaded_photo").run {
            // Both extras are null for a row that has no match, and the picture list is also null
            // when it is not an ArrayList.
            withString("extra_data_product_sn", item.active?.sn)
            withStringArrayList("extra_data_upload_photo_list", item.active?.installPictures as? ArrayList<String>)
            withBoolean("extra_data_is_from_enter_photo", false)
            navigation.value = this
        }
    }

    fun enterPhoto(sn: String) {
        ARouter.getInstance().build("/task/enter_photo").run {
            withString("extra_data_product_sn", sn)
            navigation.value = this
        }
    }

    fun scanCode(orderData: OrderData) {
        ARouter.getInstance().build("/task/active_scan_code").run {
            withString("extra_product_type_id", orderData.productTypeId)
            withString("extra_product_model", orderData.productModel)
            navigation.value = this
        }
    }

    fun clickWriteTask() {
        navigation.set("/task/write_task")
    }
}
