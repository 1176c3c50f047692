/*
 * Fills the order-success screen from the Order held in a ViewModel scoped to the host activity.
 * The fragment shows data only if something called initData on that shared instance before iniView
 * reads mOrder; with a null order no field is filled. Fixed fields go into KeyValueLayout rows.
 * Each product becomes a HomeProductItem appended to the ll_product container. Plan time, remark
 * and task number fall back to the "none" string when null or empty.
 */
package com.garretro.order.module.order

import android.arch.lifecycle.ViewModelProviders
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.utils.StringHelper
import com.garretro.base.widgets.common.KeyValueLayout
import com.garretro.base.widgets.product.HomeProductItem
import com.garretro.order.R
import com.garretro.order.databinding.OrderSucceedFragmentBinding

import org.jetbrains.anko.dip

class OrderSucceedFrag : MvvmBaseFragment<OrderSucceedVM, OrderSucceedFragmentBinding>() {

    companion object {
        fun newInstance() = OrderSucceedFrag()
    }

    override fun getLayoutId() = R.layout.order_succeed_fragment

    override fun initViewModel() {
        // A detached fragment has no activity, and the shared ViewModel cannot be resolved without
        // one, so this throws instead of continuing.
        val activity = activity ?: throw  NullPointerException()
        // Scoping to the activity rather than the fragment gives the same OrderSucceedVM instance
        // that the activity and any other component using of(activity) see.
        viewModel = ViewModelProviders.of(activity).get(OrderSucceedVM::class.java)
        // mBinding may be null here, in which case the layout gets no vm and only the manual view
        // filling below takes effect.
        mBinding?.vm = viewModel
    }

    override fun iniView() {
        val order = viewModel?.mOrder
        if (order != null) {
            try {
                view!!.findViewById<TextView>(R.id.tv_const).apply {
                    // The cost is passed as the argument of the RMB format resource.
                    text = getString(R.string.format_rmb_s, order.orderCost)
                }
            } catch (e: Exception) {
                // Show the raw cost when it can't be formatted
                view!!.findViewById<TextView>(R.id.tv_const).apply {
                    text = order.orderCost
                }
            }
            view!!.findViewById<KeyValueLayout>(R.id.kvl_contact_name).apply {
                setValueText(order.connectName)
            }
            view!!.findViewById<KeyValueLayout>(R.id.kvl_contact_phone).apply {
                setValueText(order.connectPhone)
            }
            // TextUtils.isEmpty counts null as empty, so both null and "" for the three optional
            // fields below show this placeholder.
            val noneStr = getString(R.string.none)
            view!!.findViewById<KeyValueLayout>(R.id.kvl_order_number).apply {
                setValueText(order.orderCode)
            }
            val productData = order.orderData
            // A null or empty product list adds no rows, leaving the container as inflated.
            if (productData != null && productData.isNotEmpty()) {
                val length = productData.size
                (0 until length).forEach { index ->
                    val data = productData[index]
                    // Every product gets its own new item view with wrap-content size.
                    val item = HomeProductItem(context ?: throw NullPointerException())
                    item.apply {
                        val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // No spacing below the last product
                        if (index == productData.size - 1) {
                            params.bottomMargin = 0
                        } else {
                            // For three products, indices 0 and 1 get a 2dp bottom margin and
                            // index 2 gets 0, so spacing appears only between items.
                            params.bottomMargin = (this@OrderSucceedFrag.context ?: throw NullPointerException()).dip(2)
                        }
                        layoutParams = params
                        setCount(data.productCount)
                        setProduct(data.productModelStr)
                    }
                    // Items are appended in list order after any children the container already
                    // has.
                    val view = this@OrderSucceedFrag.view!!.findViewById<LinearLayout>(R.id.ll_product)
                    view.addView(item)
                }
            }
            view!!.findViewById<KeyValueLayout>(R.id.kvl_address).apply {
                // The address line is built by StringHelper from province, city, county and street
                // address.
                setValueText(
                        StringHelper.getContactAddress(
                                order.deliveryProvince,
                                order.deliveryCity,
                                order.deliveryCounty,
                                order.deliveryAddress,
                                this@OrderSucceedFrag.context ?: throw NullPointerException()
                        )
                )
            }
            val value = if (TextUtils.isEmpty(order.planText)) noneStr else order.planText
            view!!.findViewById<KeyValueLayout>(R.id.kvl_plan_time).apply {
                setValueText(value)
            }
            val remark = if (TextUtils.isEmpty(order.orderRemark)) noneStr else order.orderRemark
            view!!.findViewById<KeyValueLayout>(R.id.kvl_remark).apply {
                setValueText(remark)
            }
            view!!.findViewById<KeyValueLayout>(R.id.kvl_task_no).apply {
                val taskId = if (TextUtils.isEmpty(order.taskId)) noneStr else order.taskId
                setValueText(taskId)
            }
            view!!.findViewById<KeyValueLayout>(R.id.kvl_delivery_type).apply {
                setValueText(order.deliveryMethod)
            }
            view!!.findViewById<KeyValueLayout>(R.id.kvl_task_status).apply {
                setValueText(order.taskStatus)
            }
            view!!.findViewById<KeyValueLayout>(R.id.kvl_deal_man).apply {
                // This row ignores the order and always shows the "now none" string.
                setValueText(getString(R.string.now_none))
            }
        }
    }

    /**
     * Always returns false for this screen.
     */
    override fun isBindEventBus(): Boolean {
        return false
    }


}
