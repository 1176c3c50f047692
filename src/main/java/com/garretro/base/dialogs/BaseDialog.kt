/*
 * Base for dialogs whose subclasses supply a layout id and bind their views: onCreate drops the
 * title bar, inflates the layout, runs initView, then sizes the window to full width and content
 * height at the chosen gravity.
 */
package com.garretro.base.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.garretro.base.R
import kotlin.jvm.JvmOverloads

abstract class BaseDialog @JvmOverloads
constructor(ctx: Context, private val anim: Int, private val mGravity: Int = Gravity.BOTTOM, theme: Int = R.style.DM_Dialog) : Dialog(ctx, theme) {

    abstract fun getLayoutId(): Int?

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before setContentView, because Android rejects window feature requests
        // once content is set.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        val rid = getLayoutId()
        if (rid != null) setContentView(rid)
        initView()
        val window = window
        val lp = window!!.attributes
        // Zero keeps the theme's own window animation.
        if (anim != 0) lp.windowAnimations = anim
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = mGravity
        window.attributes = lp
    }

}
