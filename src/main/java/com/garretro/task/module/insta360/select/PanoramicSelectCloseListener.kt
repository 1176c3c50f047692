/*
 * Finishes the given PanoramicSelectActivity whenever its view is clicked.
 */
package com.garretro.task.module.insta360.select

import android.view.View

internal class PanoramicSelectCloseListener(private val activity: PanoramicSelectActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
