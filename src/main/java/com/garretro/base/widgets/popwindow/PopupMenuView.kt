/*
 * A popup window 150 dp wide that lists the given pairs through MenuAdapter. It is focusable and
 * touchable outside, so it takes input while shown. Tapping a row first dismisses the popup and
 * then passes the row position to the callback set through setOnMenuItemClickListener.
 */
package com.garretro.base.widgets.popwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow

import com.garretro.base.R
import com.garretro.base.utils.DisplayUtil

class PopupMenuView(ctx: Context, datas: List<Pair<Int, Int>>) : PopupWindow(ctx) {

    companion object {
        const val DEFAULT_WIDTH_DIP = 150f
    }

    init {
        val contentView = LayoutInflater.from(ctx).inflate(R.layout.pop_more, null)
        val lvContent = contentView.findViewById<ListView>(R.id.lv_more)
        lvContent.adapter = MenuAdapter(datas, ctx)
        setContentView(contentView)
        // The width is a fixed 150 dp converted to pixels for this device, and the height follows
        // the content.
        width = DisplayUtil.dip2px(ctx, DEFAULT_WIDTH_DIP)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // A transparent background lets the content layout's own look show through as the only
        // visible frame.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        lvContent.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                dismiss()
                // With no callback set, a tap only dismisses the popup.
                onMenuItemClickListener?.invoke(position)
            }
        }
    }

    /**
     * The field is declared below init but is read only inside the click callback, so it is
     * already initialized by the time that callback runs.
     */
    private var onMenuItemClickListener: ((Int) -> Unit)? = null

    fun setOnMenuItemClickListener(body: (Int) -> Unit) {
        onMenuItemClickListener = body
    }
}
