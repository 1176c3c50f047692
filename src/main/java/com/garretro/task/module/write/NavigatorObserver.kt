/*
 * Turns each navigator value into an ARouter jump with a right-to-left slide transition, adding
 * panoramic extras only for the preview route; a null value closes the hosting activity instead.
 */
package com.garretro.task.module.write

import android.arch.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator
import com.garretro.base.bean.photo.Photo

class NavigatorObserver<T>(private val frag: BaseWriteTaskFrag<*, *>) : Observer<Navigator<T>> {

    override fun onChanged(navigator: Navigator<T>?) {
        if (navigator != null) {
            val postCard = ARouter.getInstance().build(navigator.path)
                    .withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)

            val data = navigator.data
            // Extras are attached only when all three checks pass; any other route or data shape
            // navigates with no extras.
            if (data != null && "/task/preview_panoramic" == navigator.path && data is Pair<*, *>) {
                postCard.apply {
                    // The Pair must hold the start position as an Int in first and an ArrayList of
                    // Photo in second, since both are cast without checks.
                    withParcelableArrayList("panoramic_urls", data.second as java.util.ArrayList<Photo>)
                    withInt("panoramic_position", data.first as Int)
                }
            }

            // Uses the fragment's activity as the context for the jump.
            postCard.navigation(frag.activity)
        } else {
            frag.activity?.finish()
        }
    }
}
