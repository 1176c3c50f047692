/*
 * Settings screen host. It places a SetFragment in its container and watches the shared
 * SetViewModel's navigation value, passing each route it emits to navigation(). When that route is
 * the login screen, the navigation callback closes every activity in the stack once login is
 * reached, so the user cannot go back into the logged-out session.
 */
package com.garretro.main.module.set

import android.arch.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.garretro.base.arouter.SimpleNavigationCallback
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.utils.ActivityStack
import com.garretro.base.utils.ActivityUtils
import com.garretro.main.R
import com.garretro.main.databinding.ActivitySetBinding

@Route(path = "/main/setting")
class SetActivity : MvvmBaseActivity<SetViewModel, ActivitySetBinding>() {

    override fun getLayoutId() = R.layout.activity_set

    override val getVMClass: Class<SetViewModel> = SetViewModel::class.java


    override fun initView() {
        // A fragment may already be in the container, for example after the activity is recreated,
        // so a new one is added only when none is found.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.container)
        if (fragment == null) {
            fragment =
                SetFragment.newInstance()
            ActivityUtils.replaceFragment(supportFragmentManager, fragment, R.id.container)
        }

        initListener()
    }


    /**
     * Only the "/account/login" path gets a callback; every other path gets null.
     */
    override fun getNavigationCallback(postcard: Postcard): NavigationCallback? {
        var callback: NavigationCallback? = null

        if (postcard.path == "/account/login") {
            callback = object : SimpleNavigationCallback() {
                override fun onArrival(postcard: Postcard?) {
                    // This runs on arrival rather than before navigating, so the login screen is
                    // already started when the stack is cleared.
                    ActivityStack.finishAll()
                }
            }
        }
        return callback
    }


    private fun initListener() {
        // The fragment takes its view model from this activity's scope, so routes set by its
        // buttons reach this observer; null values are ignored.
        viewModel?.apply {
            navigation.observe(this@SetActivity, Observer { it?.let { this@SetActivity.navigation(it) } })
        }
    }


    override fun isBindEventBus(): Boolean {
        return false
    }
}
