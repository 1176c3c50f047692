/*
 * Base screen for quick tests that builds its layout in code: a full-screen frame holding one text
 * view. onCreate creates textView before calling initView and then initData, so subclasses can
 * write to it in both. EventBus binding is switched off.
 */
package com.garretro.base.test

import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.garretro.base.R
import com.garretro.base.base.BaseActivity

import org.jetbrains.anko.dip

abstract class TestActivity : BaseActivity(){
    var textView: TextView? = null

    override fun isBindEventBus(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context : Context = this@TestActivity
        val rootFrame = FrameLayout(context)
        rootFrame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        // The frame takes padding for the system bars, so the text is not drawn under them.
        rootFrame.fitsSystemWindows = true
        rootFrame.setBackgroundResource(R.color.color_FFFFFF)

        setContentView(rootFrame)

        textView = TextView(context)
        textView?.setTextColor(ContextCompat.getColor(context, R.color.color_43495E))

        var params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        textView?.layoutParams = params
        // These are the same params object already set on textView, so the margins still apply.
        // dip converts 10dp to pixels for the screen density.
        params.leftMargin = context.dip(10)
        params.topMargin = context.dip(10)
        rootFrame.addView(textView)

        // Subclasses must implement initView; initData is an empty default they may override.
        initView()
        initData()
    }
    open fun initData() {}

    abstract fun initView()
}
