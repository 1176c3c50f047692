/*
 * Tools home screen: a fragment that puts its header below the immersive status bar and opens the
 * add-order-product screen when the sell entry is tapped. It gets its own ToolsViewModel and does
 * not subscribe to the event bus.
 */
package com.garretro.main.module.home.tools

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.base.MvvmBaseFragment
import com.garretro.main.R
import com.garretro.main.databinding.ToolsFragmentBinding
import com.gyf.barlibrary.ImmersionBar
import kotlinx.android.synthetic.main.tools_fragment.*

/**
 * 工具集首页
 */
class ToolsFragment : MvvmBaseFragment<ToolsViewModel, ToolsFragmentBinding>() {

    companion object {
        fun newInstance() = ToolsFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.tools_fragment
    }


    override fun initViewModel() {
        this.viewModel = ViewModelProviders.of(this).get(ToolsViewModel::class.java)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hands layoutParent to ImmersionBar as the title bar, so the header is laid out to clear
        // the status bar.
        ImmersionBar.setTitleBar(activity, layoutParent)
    }


    override fun initListener() {
        // Navigation is passed the hosting activity so the right-to-left enter and exit animations
        // can be applied to the transition.
        tv_sell.setOnClickListener {
            ARouter.getInstance().build("/order/add_order_product")
                .withTransition(com.garretro.base.R.anim.enter_right_to_left, com.garretro.base.R.anim.exit_right_to_left)
                .navigation(activity)
        }
    }


    override fun isBindEventBus(): Boolean {
        return false
    }

}
