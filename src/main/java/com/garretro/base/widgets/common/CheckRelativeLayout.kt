/*
 * Turns a RelativeLayout into a Checkable whose checked state is held only in the selected flag of
 * two children found after inflation, so selector drawables on those children show the state.
 */
package com.garretro.base.widgets.common

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.garretro.base.R

class CheckRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), Checkable {


    private var tvType: TextView? = null
    private var ivIcon: ImageView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        ivIcon = findViewById<ImageView>(R.id.iv_icon)
        tvType = findViewById<TextView>(R.id.tv_type)
    }

    override fun isChecked(): Boolean {
        // Checked when either child is selected. With neither child found this is always false, so
        // setChecked and toggle then change nothing.
        return ((tvType != null && tvType!!.isSelected) || (ivIcon != null && ivIcon!!.isSelected))
    }

    override fun toggle() {
        isChecked = !isChecked
    }

    override fun setChecked(checked: Boolean) {
        if (ivIcon != null) ivIcon!!.isSelected = checked
        if (tvType != null) tvType!!.isSelected = checked
    }
}
