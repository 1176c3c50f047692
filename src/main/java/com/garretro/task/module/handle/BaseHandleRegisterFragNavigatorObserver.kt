/*
 * Turns navigator changes from the register fragment into ARouter navigation from the fragment's
 * activity, using a right-to-left slide transition. A null navigator instead finishes that
 * activity.
 */
package com.garretro.task.module.handle

import android.arch.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.garretro.base.R
import com.garretro.base.arch.Navigator
import com.garretro.base.bean.photo.Photo

internal class BaseHandleRegisterFragNavigatorObserver<T>(private val frag: BaseHandleRegisterFrag<*, *>) : Observer<Navigator<T>> {
    override fun onChanged(navigator: Navigator<T>?) {
        if (null != navigator) {
            val build = ARouter.getInstance().build(navigator.path)
                .withTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left)
            val data = navigator.data
            // Only the panoramic preview route carries extras. Its data is a Pair whose first
            // value is the start position Int and whose second is the ArrayList of Photo; for
            // example, Pair(2, photos) opens at position 2.
            if (null != data && "/task/preview_panoramic" == navigator.path && data is Pair<*, *>) {
                build.withParcelableArrayList(
                    "panoramic_urls",
                    data.second as ArrayList<Photo>
                )
                build.withInt("panoramic_position", data.first as Int)
            }
            build.navigation(frag.activity)
        } else {
            frag.activity?.finish()
        }
    }

}
