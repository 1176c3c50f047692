/*
 * initView sets the task id on RemoteCompleteVM first, then sends its toast and navigator streams
 * to the two RemoteCompleteActivity observers and hosts RemoteCompleteFrag in the container.
 */
package com.garretro.task.module.details.remote

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.task.R
import com.garretro.task.databinding.RemoteCompleteActivityBinding

/**
 * Remote completion: the id comes in extra_data_task_id, RemoteCompleteFrag takes the details.
 */
@Route(path = "/task/remote_complete")
class RemoteCompleteActivity : MvvmBaseActivity<RemoteCompleteVM, RemoteCompleteActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.remote_complete_activity

    override val getVMClass: Class<RemoteCompleteVM> = RemoteCompleteVM::class.java

    override fun isBindEventBus(): Boolean = false

    override fun initView() {
        // viewModel!! throws if the view model was not created; the id is assigned before the
        // observers and the fragment are set up.
        viewModel!!.taskId = intent.getStringExtra("extra_data_task_id")
        viewModel!!.toast.observe(this, RemoteCompleteActivityToastObserver<Any>(this))
        viewModel!!.navigator.observe(this, RemoteCompleteActivityNavigatorObserver<Any>(this))
        findOrCreateViewFragment(R.id.container) { RemoteCompleteFrag.newInstance() }
    }
}
