/*
 * Settlement screen. initView passes the task id, type, order id and order list from the intent to
 * TaskSettleVM, hosts TaskSettleFrag and sends navigator events to TaskSettleNavObserver.
 */
package com.garretro.task.module.settle

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.base.bean.task.OrderData
import com.garretro.task.R
import com.garretro.task.databinding.TaskSettleActivityBinding

/** 工单结算 */
@Route(path = "/task/settle_task")
class TaskSettleActivity : MvvmBaseActivity<TaskSettleVM, TaskSettleActivityBinding>() {
    override val getVMClass: Class<TaskSettleVM> = TaskSettleVM::class.java

    override fun getLayoutId(): Int = R.layout.task_settle_activity

    override fun isBindEventBus(): Boolean = false

    override fun initView() {
        // A missing id or type becomes an empty string, and the same values also go to the
        // navigation observer; the order id and list pass through and are null when absent.
        val taskId = intent.getStringExtra("extra_data_task_id") ?: ""
        val taskType = intent.getStringExtra("extra_data_task_type") ?: ""
        viewModel?.initData(taskId, taskType, intent.getStringExtra("extra_data_order_id"),
                intent.getParcelableArrayListExtra<OrderData>("extra_data_order_data_list"))
        findOrCreateViewFragment(R.id.container) { TaskSettleFrag.newInstance() }
        viewModel?.navigator?.observe(this, TaskSettleNavObserver<Any>(this, taskId, taskType))
    }
}
