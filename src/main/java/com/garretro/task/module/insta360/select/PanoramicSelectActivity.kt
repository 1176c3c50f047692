package com.garretro.task.module.insta360.select

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.utils.ActivityUtils
import com.garretro.task.R
import com.garretro.task.databinding.PanoramicSelectActivityBinding

/**
 * Hosts PanoramicSelectFrag. The view model is shared with the fragment: its navigator either
 * opens a path (the camera) or, when called empty after a confirm, closes this screen.
 */
@Route(path = "/task/panoramic_select")
class PanoramicSelectActivity : MvvmBaseActivity<PanoramicSelectVM, PanoramicSelectActivityBinding>() {

    override val getVMClass: Class<PanoramicSelectVM> = PanoramicSelectVM::class.java

    override fun getLayoutId(): Int = R.layout.panoramic_select_activity

    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            ActivityUtils.replaceFragment(supportFragmentManager, PanoramicSelectFrag.newInstance(), R.id.container)
        }
        binding?.tbTitle?.setNavigationOnClickListener(PanoramicSelectCloseListener(this))
        viewModel!!.navigator.observe(this, PanoramicSelectNavigatorObserver<Any>(this))
    }

    override fun isBindEventBus(): Boolean = false
}
