/*
 * initView feeds the task to TaskDetailVM and connects its navigator and toast streams to
 * observers before asking for the fragment. The right menu reads moreList from the same view model
 * at each click.
 */
package com.garretro.task.module.details

import android.view.Gravity
import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.bean.task.Task
import com.garretro.base.widgets.popwindow.PopupMenuView
import com.garretro.base.widgets.toolbar.YcToolbar
import com.garretro.task.R
import com.garretro.task.databinding.TaskDetailActivityBinding

/**
 * Task detail: opened with the Task in extra_data_task; TaskDetailFrag shows it, the toolbar's right
 * icon opens the more menu built by TaskDetailVM.
 */
@Route(path = "/task/detail")
class TaskDetailActivity : MvvmBaseActivity<TaskDetailVM, TaskDetailActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.task_detail_activity

    override val getVMClass: Class<TaskDetailVM> = TaskDetailVM::class.java

    override fun isBindEventBus(): Boolean = false

    override fun initView() {
        // The declared non-null type makes a missing extra throw here, before initData runs.
        val task: Task = intent.getParcelableExtra("extra_data_task")
        viewModel!!.initData(task)
        viewModel!!.navigator.observe(this, TaskDetailNavigationObserver<Any>(this))
        viewModel!!.toast.observe(this, TaskDetailToastObserver(this))
        findOrCreateViewFragment(R.id.container) { TaskDetailFrag.newInstance() }
    }

    override fun initRightMenu(titleBar: YcToolbar) {
        titleBar.setOnRightMenuClickListener(object : YcToolbar.OnRightMenuClickListener {
            override fun onRightClick(position: Int) {
                // Built anew on each click, so the menu shows the current moreList; a chosen item
                // goes to clickMenu.
                val menu = PopupMenuView(this@TaskDetailActivity, viewModel!!.moreList)
                menu.setOnMenuItemClickListener { viewModel!!.clickMenu(it) }
                // Dropped below the toolbar with zero offsets and aligned to its end edge.
                menu.showAsDropDown(titleBar, 0, 0, Gravity.END)
            }
        })
    }
}
