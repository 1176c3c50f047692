/*
 * Hosts InfoEnterNumberFrag, adding it only when the container is empty, and observes the view
 * model's navigator and toast streams on every start. It loads no intent data. Event 401 from the
 * event bus finishes it.
 */
package com.garretro.order.module.user.number

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.eventbus.EventMessage
import com.garretro.base.utils.ActivityUtils
import com.garretro.order.R
import com.garretro.order.databinding.InfoEnterNumberActivityBinding

@Route(path = "/order/consumer_info_number")
class InfoEnterNumberActivity : MvvmBaseActivity<InfoEnterNumberVM, InfoEnterNumberActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.info_enter_number_activity

    override val getVMClass: Class<InfoEnterNumberVM> = InfoEnterNumberVM::class.java

    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            ActivityUtils.replaceFragment(supportFragmentManager, InfoEnterNumberFrag.newInstance(), R.id.container)
        }
        // Observers are attached outside the empty-container check, so a recreated activity
        // subscribes again.
        viewModel?.navigator?.observe(this, InfoEnterNumberActivityNavigatorObserver<Any>(this))
        viewModel?.toast?.observe(this, InfoEnterNumberActivityStringObserver(this))
    }

    override fun onEventBusListener(message: EventMessage<*>) {
        // 401: the consumer was handed to the order, so this step is done too.
        if (message.tag == 401) finish()
    }

    /**
     * Returns true, matching the onEventBusListener override that waits for 401.
     */
    override fun isBindEventBus(): Boolean = true
}
