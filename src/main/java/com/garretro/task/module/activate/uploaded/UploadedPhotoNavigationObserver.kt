/*
 * Reacts to navigator values from the upload view model. A null value closes the activity. Any
 * other value routes to the navigator's path and passes mSn and the photo list as extras.
 */
package com.garretro.task.module.activate.uploaded

import android.arch.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator

class UploadedPhotoNavigationObserver<T>(private val activity: UploadedPhotoActivity) :
    Observer<Navigator<T>> {

    override fun onChanged(navigator: Navigator<T>?) {
        if (navigator == null) {
            activity.finish()
        } else {
            // Both extras are read from the activity's view model, so it must be set before a
            // value arrives.
            ARouter.getInstance().build(navigator.path)
                .withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
                .withString("extra_data_product_sn", activity.viewModel!!.mSn)
                .withStringArrayList(
                    "extra_data_upload_photo_list",
                    activity.viewModel!!.photos
                )
                .navigation(activity)
        }
    }
}
