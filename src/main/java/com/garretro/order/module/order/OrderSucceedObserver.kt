/*
 * Closes the order-success screen through a back press when the observed navigator value is null;
 * non-null values are ignored.
 */
package com.garretro.order.module.order

import android.arch.lifecycle.Observer

import com.garretro.base.arch.Navigator

class OrderSucceedObserver<T>(private val activity: OrderSucceedActivity
) : Observer<Navigator<T>> {
    override fun onChanged(t: Navigator<T>?) {
        if (t == null) {
            activity.onBackPressed()
        }
    }
}
