/*
 * Product selection screen reached through its route path. It loads the ProductItem list from the
 * intent into SelectProductVM and hosts SelectProductFrag in R.id.container. It also turns the
 * search label into an input field on tap.
 */
package com.garretro.task.module.select

import android.support.v7.widget.Toolbar
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.bean.product.ProductItem
import com.garretro.base.utils.ActivityUtils
import com.garretro.base.utils.KeyboardUtils
import com.garretro.task.R
import com.garretro.task.databinding.SelectProductActivityBinding
import com.gyf.barlibrary.ImmersionBar

import kotlinx.android.synthetic.main.select_product_activity.*

@Route(path = "/task/select_product")
class SelectProductActivity: MvvmBaseActivity<SelectProductVM, SelectProductActivityBinding>() {

    override fun getLayoutId() = R.layout.select_product_activity

    override fun isBindEventBus() = false

    override val getVMClass: Class<SelectProductVM>
        get() = SelectProductVM::class.java

    override fun initView() {
        initImmersionBar()
        binding?.vm = viewModel
        // The key must match what the caller put into the intent, and the result is null if the
        // extra is absent.
        val productList = intent.getParcelableArrayListExtra<ProductItem>("extra_product_list")
        viewModel?.initData(productList)
        // The fragment is only created when the container is empty, so one restored after
        // recreation is kept instead of being stacked with a second copy.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            val selectProductFrag = SelectProductFrag.newInstance()
            ActivityUtils.replaceFragment(supportFragmentManager, selectProductFrag, R.id.container)
        }

        //点击搜索
        ll_search.setOnClickListener {
            // The label is hidden and the edit field shown before the keyboard is requested, since
            // the keyboard needs a visible field to attach to.
            ll_search.visibility = View.GONE
            et_search.visibility = View.VISIBLE
            KeyboardUtils.showSoftInput(et_search)
        }
    }

    private fun initImmersionBar() {
        // titleBar is given the tb_title toolbar so the bar setup applies to that view.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(findViewById<Toolbar>(R.id.tb_title))
        mImmersionBar?.init()
    }

    override fun enableImmersionMode() = false
}
