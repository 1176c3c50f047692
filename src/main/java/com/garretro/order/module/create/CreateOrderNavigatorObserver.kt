/*
 * Turns Navigator events into screen changes for CreateOrderActivity. A null event finishes the
 * activity. Any other event opens navigator.path through ARouter with a right-to-left slide
 * transition, and its payload is attached only when it is an Order.
 */
package com.garretro.order.module.create

import android.arch.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator
import com.garretro.base.bean.order.Order

class CreateOrderNavigatorObserver<T>
constructor(private val activity: CreateOrderActivity) : Observer<Navigator<T>> {

    override fun onChanged(navigator: Navigator<T>?) {
        if (navigator == null) {
            activity.finish()
        } else {
            ARouter.getInstance()
                .build(navigator.path)
                .withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left).apply {
                    val data = navigator.data
                    if (data != null && data is Order) {
                        // Payloads that are not an Order are not passed to the target screen.
                        withParcelable("extra_data_order_succeed_info", data)
                    }
                }
                .navigation(activity)
        }
    }

}
