/*
 * Hosts the order-success fragment. On a fresh start it gives the intent's order info to its view
 * model, places the fragment in the container and posts event 402. On every start it routes
 * navigator events to OrderSucceedObserver.
 */
package com.garretro.order.module.order

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.utils.ActivityUtils
import com.garretro.order.R
import com.garretro.order.databinding.OrderSucceedActivityBinding
import org.greenrobot.eventbus.EventBus

@Route(path = "/order/create_order_succeed")
class OrderSucceedActivity : MvvmBaseActivity<OrderSucceedVM, OrderSucceedActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.order_succeed_activity

    override val getVMClass: Class<OrderSucceedVM> = OrderSucceedVM::class.java

    override fun initView() {
        // The container is empty only on a fresh start. When the fragment manager restores the
        // fragment, the data load and the 402 post are skipped.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            viewModel?.initData(intent.getParcelableExtra("extra_data_order_succeed_info"))
            ActivityUtils.replaceFragment(supportFragmentManager, OrderSucceedFrag.newInstance(), R.id.container)
            // 402 closes the product and order screens under this one.
            EventBus.getDefault().post(EventMessage<Any>(402))
        }
        viewModel?.navigator?.observe(this, OrderSucceedObserver<Any>(this))
    }

    /**
     * This screen posts 402 but handles no events itself.
     */
    override fun isBindEventBus(): Boolean = false
}
