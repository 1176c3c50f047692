/*
 * Hosts the add-product screen. It places one AddProductFrag in R.id.container, reusing any
 * fragment already attached there instead of adding a second one, and shows the ViewModel's toast
 * messages. It closes itself when an event with tag 402 arrives, and isBindEventBus returns true
 * so that such events are delivered.
 */
package com.garretro.order.module.create.product

import android.arch.lifecycle.Observer
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.utils.ActivityUtils
import com.garretro.order.R
import com.garretro.order.databinding.AddProductActivityBinding

@Route(path = "/order/add_order_product")
class AddProductActivity : MvvmBaseActivity<AddProductVM, AddProductActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.add_product_activity

    override val getVMClass: Class<AddProductVM> = AddProductVM::class.java

    override fun initView() {
        val container = R.id.container
        // A fragment may already be in the container, for example after the activity is recreated,
        // so a new one is made only when none is found.
        var frag = supportFragmentManager.findFragmentById(container)
        if (frag == null) {
            frag = AddProductFrag.newInstance()
            ActivityUtils.replaceFragment(supportFragmentManager, frag, container)
        }
        initListener()
    }

    private fun initListener() {
        viewModel
                ?.toast
                ?.observe(this, Observer { message ->
                    if (!TextUtils.isEmpty(message)) {
                        message?.let(this::showToast)
                    }
                })
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        if (message.tag == 402) finish()
    }

    override fun isBindEventBus(): Boolean = true
}
