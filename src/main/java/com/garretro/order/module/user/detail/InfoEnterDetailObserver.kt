/*
 * Finishes the info-entry detail activity when the observed navigator value is null; any non-null
 * value leaves it open.
 */
package com.garretro.order.module.user.detail

import android.arch.lifecycle.Observer

import com.garretro.base.arch.Navigator

class InfoEnterDetailObserver<T>(private val activity: InfoEnterDetailActivity
) : Observer<Navigator<T>> {
    override fun onChanged(t: Navigator<T>?) {
        if (t == null) {
           activity.finish()
        }
    }
}
