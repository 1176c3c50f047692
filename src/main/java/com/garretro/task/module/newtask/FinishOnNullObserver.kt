/*
 * Finishes NewTaskActivity when the observed Navigator value is null; it ignores any non-null
 * value.
 */
package com.garretro.task.module.newtask

import android.arch.lifecycle.Observer
import com.garretro.base.arch.Navigator

internal class FinishOnNullObserver<T>(private val activity: NewTaskActivity) : Observer<Navigator<T>> {

    override fun onChanged(navigator: Navigator<T>?) {
        if (navigator == null) {
            activity.finish()
        }
    }
}
