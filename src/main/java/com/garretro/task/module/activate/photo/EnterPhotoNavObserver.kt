/*
 * Acts on navigation events from the view model. A null event closes the activity. Otherwise it
 * routes to the event's path and passes the view model's mSn and urls as extras.
 */
package com.garretro.task.module.activate.photo

import android.arch.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator
import com.garretro.base.arouter.SimpleNavigationCallback

/** 页面跳转观察者 */
class EnterPhotoNavObserver<T>(private val activity: EnterPhotoActivity) : Observer<Navigator<T>> {

    override fun onChanged(t: Navigator<T>?) {
        // A null Navigator is the signal to close this screen rather than navigate.
        if (t == null) {
            activity.finish()
        }else {
            ARouter.getInstance().build(t.path)
                    .withString("extra_data_product_sn", activity.viewModel!!.mSn)
                    .withStringArrayList("extra_data_upload_photo_list", activity.viewModel!!.urls)
                    .withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
                    .navigation(activity, object : SimpleNavigationCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            // After the target page arrives, the same cancel used by the cancel
                            // button runs.
                            activity.viewModel?.cancel()
                        }
                    })
        }
    }

}
