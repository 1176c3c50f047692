/*
 * initView puts the intent's task id on TransferTaskVM, sends its navigator and toast streams to
 * the TransferTaskActivity observers and hosts TransferTaskFrag in the container.
 */
package com.garretro.task.module.details.transfer

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.task.R
import com.garretro.task.databinding.TransferTaskActivityBinding

/**
 * Transfer a task: the id comes in extra_data_task_id, TransferTaskFrag takes the reason.
 */
@Route(path = "/task/transfer_task")
class TransferTaskActivity : MvvmBaseActivity<TransferTaskVM, TransferTaskActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.transfer_task_activity

    override val getVMClass: Class<TransferTaskVM> = TransferTaskVM::class.java

    override fun isBindEventBus(): Boolean = false

    override fun initView() {
        // viewModel!! throws if the view model was not created; the id is assigned before the
        // observers and the fragment are set up.
        viewModel!!.taskId = intent.getStringExtra("extra_data_task_id")
        viewModel!!.navigator.observe(this, TransferTaskActivityNavigatorObserver<Any>(this))
        viewModel!!.toast.observe(this, TransferTaskActivityToastObserver<Any>(this))
        findOrCreateViewFragment(R.id.container) { TransferTaskFrag.newInstance() }
    }
}
