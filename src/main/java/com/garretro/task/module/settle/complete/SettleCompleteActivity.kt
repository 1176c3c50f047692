/*
 * initView gives SettleCompleteVM the completion cost parcel, hosts SettleCompleteFrag and sends
 * navigator events to SettleCompleteNavObserver along with the task id and type.
 */
package com.garretro.task.module.settle.complete

import com.alibaba.android.arouter.facade.annotation.Route
import com.garretro.base.base.MvvmBaseActivity
import com.garretro.task.R
import com.garretro.task.databinding.SettleCompleteActivityBinding

/** 结算完成 */
@Route(path = "/task/task_settle_complete")
class SettleCompleteActivity : MvvmBaseActivity<SettleCompleteVM, SettleCompleteActivityBinding>() {
    override val getVMClass: Class<SettleCompleteVM> = SettleCompleteVM::class.java

    override fun getLayoutId(): Int = R.layout.settle_complete_activity

    override fun isBindEventBus(): Boolean = false

    override fun initView() {
        viewModel?.initData(intent.getParcelableExtra("extra_data_complete_cost"))
        findOrCreateViewFragment(R.id.container) { SettleCompleteFrag.newInstance() }
        // Unlike TaskSettleActivity, the id and type are not defaulted here, so a missing extra
        // reaches the observer as null.
        viewModel?.navigator?.observe(this, SettleCompleteNavObserver<Any>(this,
                intent.getStringExtra("extra_data_task_id"), intent.getStringExtra("extra_data_task_type")))
    }
}
