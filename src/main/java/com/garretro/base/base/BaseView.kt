/*
 * Contract for views that show toasts and bind Rx streams.
 */
package com.garretro.base.base

import com.trello.rxlifecycle2.LifecycleTransformer

interface BaseView {
    fun showToast(text: Int)

    fun showToast(text: String)

    fun <T> bindToLifecycle(): LifecycleTransformer<T>?
}
