/*
 * Shows one product type's products as a selectable list, built from the arguments packed by
 * newInstance. Every page shares the activity-scoped SelectProductVM. A tap stores the product,
 * type id and type name there, then posts EventMessage tag 102 on the default EventBus. Each
 * subscribed ProductFragment, including the one that was tapped, reacts to that tag by pushing the
 * view model's current productId into its adapter, so all pages agree on one selection.
 */
package com.garretro.task.module.select

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View

import com.garretro.base.base.MvvmBaseFragment
import com.garretro.base.bean.product.Product
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.interfaces.OnItemClickListener
import com.garretro.task.R
import com.garretro.task.adapters.SelectProductAdapter
import com.garretro.task.databinding.ProductFragmentBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.product_fragment.*

import org.greenrobot.eventbus.EventBus

class ProductFragment : MvvmBaseFragment<SelectProductVM, ProductFragmentBinding>() {
    override fun getLayoutId() = R.layout.product_fragment

    private var productTypeId: String? = null

    private var productTypeName: String? = null

    /**
     * The adapter keeps a reference to this list, so initData clears and refills it in place
     * rather than assigning a new one.
     */
    private var productList = ArrayList<Product>()
    private var isCreate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreate = true
    }

    /**
     * 是否订阅eventbus
     */
    override fun isBindEventBus() = true

    override fun initViewModel() {
        // Scoping to the activity rather than the fragment is what lets the pages and the activity
        // share one selection. activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(SelectProductVM::class.java)
        mBinding?.vm = viewModel
    }

    override fun initData() {
        productTypeName = arguments?.getString(EXTRA_PRODUCT_TYPE_NAME)
        productTypeId = arguments?.getString(EXTRA_PRODUCT_TYPE_ID)
        // This is null when the argument is missing, and in that case productList keeps whatever
        // it already held.
        val list =  arguments?.getParcelableArrayList<Product>(EXTRA_PRODUCT_LIST)
        list?.also {
            productList.clear()
            productList.addAll(it)
        }
    }

    override fun iniView() {
        rv_product.setHasFixedSize(true)
        rv_product.addItemDecoration(HorizontalDividerItemDecoration.Builder(context!!)
            .marginResId(R.dimen.rv_margin_12)
            .colorResId(R.color.color_ECECEC)
            .size(1)
            .build())

        // The current selection's id is passed so that a product chosen earlier starts out marked.
        // viewModel!! requires initViewModel to have run first.
        val selectProductAdapter = SelectProductAdapter(productList, viewModel!!.selectProduct?.productId)
        selectProductAdapter.setOnItemClickListener(object: OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                val data = productList[position]
                viewModel?.setSelectProduct(data, productTypeId, productTypeName)
                // This fragment receives its own post too, so the tapped page and every other page
                // update through onEventBusListener rather than here.
                EventBus.getDefault().post(EventMessage<Any>(102))
            }

        })
        rv_product.adapter = selectProductAdapter
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        // rv_product?. skips pages whose view is not present. selectProduct!! relies on a
        // selection having been set before tag 102 is posted, as the click handler does.
        if (message.tag == 102) {
            val selectProduct = viewModel!!.selectProduct
            (rv_product?.adapter as? SelectProductAdapter)?.setSelectProductId(selectProduct!!.productId)
        }
    }

    companion object {

        /**
         * 产品类型名称
         */
        private const val EXTRA_PRODUCT_TYPE_NAME = "extra_product_type_name"

        /**
         * 产品类型id
         */
        private const val EXTRA_PRODUCT_TYPE_ID = "extra_product_type_id"

        /**
         * 产品列表
         */
        private const val EXTRA_PRODUCT_LIST = "extra_product_list"


        /**
         *
         * @param productList 产品列表
         * @param productTypeName 产品类型名称
         * @param productTypeId 产品类型id
         * @return 实例
         */
        fun newInstance(productList: ArrayList<Product>, productTypeName: String, productTypeId: String): ProductFragment {
            // Data goes into the arguments bundle, so initData can read it back each time the
            // fragment is recreated.
            val fragment = ProductFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(EXTRA_PRODUCT_LIST, productList)
            bundle.putString(EXTRA_PRODUCT_TYPE_NAME, productTypeName)
            bundle.putString(EXTRA_PRODUCT_TYPE_ID, productTypeId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
