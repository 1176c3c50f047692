/*
 * Reads a task ID from the launching intent, requests that task's product details through
 * ProductDetailVM, and hosts ProductDetailFrag in R.id.container. On success, loadSuccess replaces
 * the view model's details list, which is the list the fragment's adapter is built on. The request
 * starts only when the ID is non-empty.
 */
package com.garretro.task.module.details.product

import android.support.v4.app.Fragment
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.networker.rx_util.RxOnError
import com.garretro.base.utils.ActivityUtils
import com.garretro.task.R
import com.garretro.task.databinding.ProductDetailActivityBinding

import io.reactivex.functions.Consumer

// 商品详情Activity
@Route(path = "/task/product_detail")
class ProductDetailActivity : MvvmBaseActivity<ProductDetailVM, ProductDetailActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.product_detail_activity

    override val getVMClass: Class<ProductDetailVM> = ProductDetailVM::class.java

    override fun isBindEventBus(): Boolean = false

    override fun initView() {
        // 任务ID
        val mTaskId = intent.getStringExtra("extra_data_task_id")
        // getStringExtra gives null when the key is missing, and isEmpty treats null like an empty
        // string, so either case skips the request and leaves the details list empty.
        if (!TextUtils.isEmpty(mTaskId)) {
            // 网络请求商品详情信息
            viewModel?.productDetail(mTaskId)?.subscribe(Consumer {
                viewModel!!.loadSuccess(it)
            }, object : RxOnError() {
                // Errors are shown to the user; the list keeps whatever it held before.
                override fun onError(code: Int, msg: String) {
                    showToast(msg)
                }
            })
        }
        val layoutId = R.id.container
        // Looking the fragment up first avoids adding a second copy when the activity is recreated
        // and the fragment manager has already restored the one it held.
        var fragment: Fragment? = supportFragmentManager.findFragmentById(layoutId)
        if (null == fragment) {
            fragment = ProductDetailFrag.newInstance()
            ActivityUtils.replaceFragment(supportFragmentManager, fragment, layoutId)
        }
    }

}
