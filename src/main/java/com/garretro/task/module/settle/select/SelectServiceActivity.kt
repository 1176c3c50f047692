/*
 * Service selection screen. initView gives SelectServiceVM the product sn from the intent, or an
 * empty string when it is missing, hosts SelectServiceFrag in the container and sends navigator
 * events to SelectServiceNavObserver.
 */
package com.garretro.task.module.settle.select

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.task.R
import com.garretro.task.databinding.SelectServiceActivityBinding

/** 选择服务 */
@Route(path = "/task/task_select_service")
class SelectServiceActivity : MvvmBaseActivity<SelectServiceVM, SelectServiceActivityBinding>() {
    override val getVMClass: Class<SelectServiceVM> = SelectServiceVM::class.java

    override fun getLayoutId(): Int = R.layout.select_service_activity

    override fun isBindEventBus(): Boolean = false

    override fun initView() {
        // The safe calls skip initData and the observer when the view model is null, but the
        // fragment is still requested.
        viewModel?.initData(intent.getStringExtra("extra_data_product_sn") ?: "")
        findOrCreateViewFragment(R.id.container) { SelectServiceFrag.newInstance() }
        viewModel?.navigator?.observe(this, SelectServiceNavObserver<Any>(this))
    }
}
