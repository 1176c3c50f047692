/*
 * Holds the service cost shown after settlement, and turns the write-task and OK clicks into
 * changes on the inherited navigator.
 */
package com.garretro.task.module.settle.complete

import android.app.Application
import com.garretro.base.base.BaseViewModel
import com.garretro.base.bean.product.ServiceCost

class SettleCompleteVM(application: Application) : BaseViewModel(application) {
    var mCost: ServiceCost? = null

    fun writeTask() {
        navigator?.let { it.path = "/task/write_task" }
    }

    fun clickOk() {
        navigator?.call()
    }

    fun initData(cost: ServiceCost?) {
        this.mCost = cost
    }

}
