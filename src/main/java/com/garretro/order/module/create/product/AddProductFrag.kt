/*
 * Shows the editable list of chosen products and keeps the price totals in step with it. It shares
 * the activity's AddProductVM, so both see the same products list and totals. loadData fills
 * productItemList with the catalogue, and tapping an item passes that list on to the product
 * picker. A picked product comes back as an event with tag 101 and is either merged into the list
 * or added to it. Every path that changes the list or a count then calls onCostChange. tv_ok sends
 * the current products on to the create-order screen.
 */
package com.garretro.order.module.create.product

import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.bean.product.ProductItem
import com.garretro.base.bean.task.RecommendProduct
import com.garretro.base.dialogs.CenterDialog
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.interfaces.OnItemClickListener
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.order.R
import com.garretro.order.adapters.OrderAddProductAdapter
import com.garretro.order.databinding.AddProductFragmentBinding

import io.reactivex.functions.Consumer

class AddProductFrag : MvvmBaseFragment<AddProductVM, AddProductFragmentBinding>() {

    private var productAdapter: OrderAddProductAdapter? = null
    private var productItemList: ArrayList<ProductItem> = ArrayList()

    override fun getLayoutId(): Int = R.layout.add_product_fragment

    override fun initViewModel() {
        // Taking the ViewModel from the activity's provider means this fragment and
        // AddProductActivity share a single AddProductVM.
        setViewModel(ViewModelProviders.of(activity!!).get(AddProductVM::class.java))
        mBinding?.vm = getViewModel()
    }

    override fun iniView() {
        val products = getViewModel()!!.products
        // The adapter is built on the ViewModel's list itself, so adding or removing items through
        // the ViewModel changes what the adapter shows.
        productAdapter = OrderAddProductAdapter(products)
        productAdapter?.setOnDeleteListener { position ->
            CenterDialog(this.context!!).setTitleText(getString(R.string.delete_product)).setMessageText(getString(R.string.are_you_want_delete_product)).setPositive(null, DialogInterface.OnClickListener { _, _ ->
                if (position >= 0) {
                    getViewModel()?.removeProduct(position)
                    getViewModel()?.onCostChange()
                }
            }).show()
        }
        productAdapter?.setCostChangeListener {
            getViewModel()?.onCostChange()
        }
        productAdapter?.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // productItemList is filled by loadData, so it stays empty if that request has not
                // finished or has failed.
                ARouter.getInstance()
                        .build("/task/select_product")
                        .withParcelableArrayList("extra_product_list", productItemList)
                        .withTransition(com.garretro.base.R.anim.enter_right_to_left, com.garretro.base.R.anim.exit_right_to_left)
                        .navigation(activity)
            }
        })
        val rvProduct = requireView().findViewById<RecyclerView>(R.id.rv_product)
        rvProduct.adapter = productAdapter
    }

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.tv_ok)
                .setOnClickListener {
                    ARouter.getInstance()
                            .build("/order/create_order")
                            .withParcelableArrayList("extra_product_list", getViewModel()!!.products)
                            .withTransition(com.garretro.base.R.anim.enter_right_to_left, com.garretro.base.R.anim.exit_right_to_left)
                            .navigation(activity)
                }
    }

    override fun loadData() {
        addSubscription(getViewModel()!!.getProductList()
                .subscribe(Consumer { list ->
                    productItemList.clear()
                    // The catalogue is replaced, not added to, so reloading never leaves duplicate
                    // entries.
                    productItemList.addAll(list)
                }, object : RxOnError() {
                    override fun onError(code: Int, msg: String) {
                        showToast(msg)
                    }
                })
        )
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        if (message.tag == 101) {
            val picked = message.data
            if (picked != null && picked is RecommendProduct) {
                // A product already in the list only gets its count raised
                var isHave = false
                // Products are matched by productId. If the list holds id A with count 2, picking
                // A again sets its count to 3 and the list size stays the same.
                for (product in getViewModel()!!.products) {
                    if (product.productId == picked.productId) {
                        product.productCount = product.productCount + 1
                        // Changing a count does not change the list itself, so the adapter has to
                        // be refreshed by hand.
                        productAdapter?.notifyDataSetChanged()
                        isHave = true
                        break
                    }
                }
                if (!isHave) {
                    getViewModel()?.addProduct(picked)
                }
                // Runs for both a merged product and a newly added one, so total, count and offer
                // always match the list.
                getViewModel()?.onCostChange()
            }
        }
    }

    override fun isBindEventBus(): Boolean = true

    companion object {

        fun newInstance(): AddProductFrag
                = AddProductFrag()
    }

}
