package com.garretro.order.module.create

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.utils.ActivityUtils
import com.garretro.order.R
import com.garretro.order.databinding.CreateOrderActivityBinding

@Route(path = "/order/create_order")
class CreateOrderActivity : MvvmBaseActivity<CreateOrderVM, CreateOrderActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.create_order_activity

    override val getVMClass: Class<CreateOrderVM> = CreateOrderVM::class.java

    override fun initView() {
        // The products are handed to each new view model, before the fragment, new or restored,
        // reads them; one kept over a configuration change has them already.
        if (viewModel?.products?.isEmpty() == true) {
            viewModel?.initData(intent.getParcelableArrayListExtra("extra_product_list") ?: ArrayList())
        }
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            ActivityUtils.replaceFragment(supportFragmentManager, CreateOrderFrag.newInstance(), R.id.container)
        }
        viewModel?.navigator?.observe(this, CreateOrderNavigatorObserver<Any>(this))
        viewModel?.toast?.observe(this, CreateOrderStringObserver<Any>(this))
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        // 402: the order is created and its success page is open.
        if (message.tag == 402) finish()
    }

    override fun isBindEventBus(): Boolean = true
}
