/*
 * Hosts InfoEnterDetailFrag. When the container is empty it loads the intent's parcel into the
 * view model and then adds the fragment. On each start it observes navigator events through
 * InfoEnterDetailObserver.
 */
package com.garretro.order.module.user.detail

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.utils.ActivityUtils
import com.garretro.order.R
import com.garretro.order.databinding.InfoEnterDetailActivityBinding

@Route(path = "/order/consumer_info")
class InfoEnterDetailActivity : MvvmBaseActivity<InfoEnterDetailVM, InfoEnterDetailActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.info_enter_detail_activity

    override val getVMClass: Class<InfoEnterDetailVM> = InfoEnterDetailVM::class.java

    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            // initData runs before the fragment transaction, so the view model holds the parcel
            // when the fragment is placed. It gets null if the extra is absent.
            viewModel?.initData(intent.getParcelableExtra("extra_data_custom_info"))
            ActivityUtils.replaceFragment(supportFragmentManager, InfoEnterDetailFrag.newInstance(), R.id.container)
        }
        viewModel?.navigator?.observe(this, InfoEnterDetailObserver<Any>(this))
    }

    override fun isBindEventBus(): Boolean = false
}
