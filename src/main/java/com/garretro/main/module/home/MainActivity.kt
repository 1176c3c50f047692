/*
 * Home screen that keeps three tab fragments in one container and switches between them with a
 * RadioGroup. A TasksViewModel scoped to this activity is seeded with tasks from the login extra,
 * and its navigator and toast events go to observers. On a first start, a push extra opens the
 * push page. navigator() turns a Navigator into an ARouter navigation with its data attached as a
 * parcelable extra.
 */
package com.garretro.main.module.home

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.RadioGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.alipush.Push
import com.garretro.base.arch.Navigator
import com.garretro.base.base.BaseActivity
import com.garretro.base.bean.account.Login
import com.garretro.base.bean.task.Task
import com.garretro.base.webview.Web
import com.garretro.main.R
import com.garretro.main.module.home.mine.MineFragment
import com.garretro.main.module.home.task.TasksFragment
import com.garretro.main.module.home.task.TasksViewModel
import com.garretro.main.module.home.tools.ToolsFragment

/**
 * Home: the tasks, tools and mine tabs. The tasks of the login it was opened with show at once.
 */
@Route(path = "/main/home")
class MainActivity : BaseActivity() {

    /**
     * The order sets each tab's position, which newTab uses and which becomes the fragment tag
     * suffix: rbTask is 0 (tab0), rbTools is 1, rbMine is 2.
     */
    private val tabIds = intArrayOf(R.id.rbTask, R.id.rbTools, R.id.rbMine)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity)
        // Scoped to this activity, so the same TasksViewModel survives configuration changes.
        val viewModel = ViewModelProviders.of(this).get(TasksViewModel::class.java)
        viewModel.navigator.observe(this, NavigatorObserver<Any>(this))
        viewModel.toast.observe(this, ToastObserver(this))
        // Without a login extra, no tasks are set here.
        intent.getParcelableExtra<Login>("extra_data_login")?.let { viewModel.setTasks(it.toTasks()) }

        findViewById<RadioGroup>(R.id.rgTabs).setOnCheckedChangeListener { _, checkedId ->
            showTab(tabIds.indexOf(checkedId))
        }
        // If no button is checked, indexOf gives -1. All three fragments are then added but all of
        // them are hidden.
        showTab(tabIds.indexOf(findViewById<RadioGroup>(R.id.rgTabs).checkedRadioButtonId))

        // Only on first creation, so a recreated activity with the same intent does not open the
        // push page again.
        if (savedInstanceState == null) {
            intent.getParcelableExtra<Push>("extra_data_push")?.let {
                ARouter.getInstance().build("/common/push").withTransition(R.anim.hold_x, R.anim.hold_x)
                    .withParcelable("extra_data_push", it)
                    .navigation(this)
            }
        }
    }

    /** Shows the tab's fragment and hides the others; the first call adds all three, so each loads at start. */
    private fun showTab(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        for (i in tabIds.indices) {
            // The tags let fragments that the fragment manager restored after recreation be reused
            // instead of added twice.
            var fragment = supportFragmentManager.findFragmentByTag("tab$i")
            if (fragment == null) {
                fragment = newTab(i)
                transaction.add(R.id.homeContainer, fragment, "tab$i")
            }
            if (i == position) transaction.show(fragment) else transaction.hide(fragment)
        }
        // commitNow runs the transaction at once, so the next showTab call finds the added
        // fragments by tag.
        transaction.commitNow()
    }

    /**
     * Any position other than 0 or 1 gives the mine fragment.
     */
    private fun newTab(position: Int): Fragment = when (position) {
        0 -> TasksFragment.newInstance()
        1 -> ToolsFragment.newInstance()
        else -> MineFragment.newInstance()
    }

    /** Opens the navigator's path, with a web page or task as its extra. */
    fun <T> navigator(navigator: Navigator<T>) {
        val postcard = ARouter.getInstance().build(navigator.path)
            .withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
        // Data of any other type navigates with no extra.
        when (val data = navigator.data) {
            is Web -> postcard.withParcelable("web_extra", data)
            is Task -> postcard.withParcelable("extra_data_task", data)
        }
        postcard.navigation(this)
    }

    override fun isBindEventBus(): Boolean = false
}
