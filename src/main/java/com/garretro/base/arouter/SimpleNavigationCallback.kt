/*
 * Gives empty bodies for all four NavigationCallback events, so a subclass of this open class
 * overrides only the events it cares about.
 */
package com.garretro.base.arouter

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

open class SimpleNavigationCallback : NavigationCallback {
    override fun onInterrupt(postcard: Postcard?) {

    }

    override fun onLost(postcard: Postcard?) {

    }

    override fun onArrival(postcard: Postcard?) {

    }

    override fun onFound(postcard: Postcard?) {

    }
}
