/*
 * Shows the product details list in a RecyclerView. It takes ProductDetailVM from the hosting
 * activity's ViewModelProviders scope and binds it to the layout. It then wraps the view model's
 * observable details list in a ProductDetailAdapter. viewModel must be set by initViewModel before
 * iniView runs, because iniView dereferences it with !!.
 */
package com.garretro.task.module.details.product

import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.support.v7.widget.RecyclerView

import com.garretro.base.base.MvvmBaseFragment
import com.garretro.task.R
import com.garretro.task.adapters.ProductDetailAdapter
import com.garretro.task.databinding.ProductDetailFragmentBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

// 商品信息详情
class ProductDetailFrag : MvvmBaseFragment<ProductDetailVM, ProductDetailFragmentBinding>() {


    override fun getLayoutId(): Int = R.layout.product_detail_fragment

    override fun isBindEventBus(): Boolean = false

    override fun initViewModel() {
        // Scoping to the activity shares one instance with anything else that asks for
        // ProductDetailVM from the same activity; activity!! throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity!!).get(ProductDetailVM::class.java)

        mBinding?.vm = viewModel
    }

    override fun iniView() {
        // RecyclerView设置自定义分割线
        view!!.findViewById<RecyclerView>(R.id.rv_product).setHasFixedSize(true)
        // Transparent dividers sized by R.dimen.rv_dip_12 act only as spacing between items, and
        // showLastDivider adds the same gap after the final item.
        view!!.findViewById<RecyclerView>(R.id.rv_product).addItemDecoration(HorizontalDividerItemDecoration.Builder(context) // 设置自定义分割线
        .color(Color.TRANSPARENT).sizeResId(R.dimen.rv_dip_12).showLastDivider().build())

        // 初始化适配器
        val adp = ProductDetailAdapter(viewModel!!.details)
        // The adapter is handed the details list object itself, so later clear and addAll calls in
        // loadSuccess change the list it holds.
        view!!.findViewById<RecyclerView>(R.id.rv_product).adapter = adp
    }

    companion object {
        fun newInstance(): ProductDetailFrag = ProductDetailFrag()
    }
}
