/*
 * Forwards a click to cancel on the activity's view model, and does nothing while that view model
 * is null.
 */
package com.garretro.task.module.activate.photo

import android.view.View

/** 取消 */
class CancelClickListener(private val activity: EnterPhotoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel?.cancel()
    }

}
