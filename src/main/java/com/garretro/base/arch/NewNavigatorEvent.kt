/*
 * Emits ARouter postcards built from a path as one-shot events; the lambda overload lets callers
 * add extras before emitting.
 */
package com.garretro.base.arch

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 使用Arouter驱动
 */
class NewNavigatorEvent : SingleLiveEvent<Postcard>() {

    fun set(path: String, body: (Postcard) -> Unit) {
        val postcard = ARouter.getInstance().build(path)
        body(postcard)
        setValue(postcard)
    }

    fun set(path: String) {
        setValue(ARouter.getInstance().build(path))
    }

}
