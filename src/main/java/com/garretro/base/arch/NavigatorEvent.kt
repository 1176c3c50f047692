/*
 * Emits navigation requests as one-shot events, each carrying a path and an optional payload.
 */
package com.garretro.base.arch

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer

class NavigatorEvent<T> : SingleLiveEvent<Navigator<T>>() {

    /**
     * One Navigator instance is mutated and re-emitted on each call, so a kept reference changes
     * with later calls.
     */
    private val navigator = Navigator<T>()

    fun observe(owner: LifecycleOwner, body: (Navigator<T>?) -> Unit) {
        super.observe(owner, Observer<Navigator<T>> { t -> body(t) })
    }

    fun setPath(path: String) {
        navigator.path = path
        navigator.data = null
        setValue(navigator)
    }

    /** Reading gives the last path; assigning is setPath. */
    var path: String?
        get() = value?.path
        /**
         * Renamed on the JVM because the property setter would otherwise clash with
         * setPath(String); assigning null throws.
         */
        @JvmName("assignPath") set(path) = setPath(path!!)

    fun <D : T> setData(path: String, data: D) {
        navigator.path = path
        navigator.data = data
        setValue(navigator)
    }
}
