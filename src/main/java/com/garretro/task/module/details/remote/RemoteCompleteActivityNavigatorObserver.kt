/*
 * Starts the page at the path carried by each Navigator this observer receives, using the given
 * RemoteCompleteActivity.
 */
package com.garretro.task.module.details.remote

import android.arch.lifecycle.Observer
import com.garretro.base.arch.Navigator

// 跳转页面-回到主页
class RemoteCompleteActivityNavigatorObserver<T>(private val activity: RemoteCompleteActivity) : Observer<Navigator<T>> {
    override fun onChanged(navigator: Navigator<T>?) {
        activity.start(navigator!!.path!!)
    }

}
