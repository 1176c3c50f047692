/*
 * Finishes the settlement activity held by the given observer once navigation reaches the target
 * page.
 */
package com.garretro.task.module.settle

import com.alibaba.android.arouter.facade.Postcard
import com.garretro.base.arouter.SimpleNavigationCallback

class TaskSettleNavCallback(private val observer: TaskSettleNavObserver<*>) : SimpleNavigationCallback() {

    override fun onArrival(postcard: Postcard?) {
        // 跳到成功提交页面后销毁结算中心
        observer.activity.finish()
    }

}
