/*
 * Forwards each navigator change to TransferTaskActivity.start with the navigator's path; a null
 * navigator or path throws.
 */
package com.garretro.task.module.details.transfer

import android.arch.lifecycle.Observer

import com.garretro.base.arch.Navigator

internal class TransferTaskActivityNavigatorObserver<T>(private val activity: TransferTaskActivity) : Observer<Navigator<T>> {
    override fun onChanged(navigator: Navigator<T>?) {
        activity.start(navigator!!.path!!)
    }
}
