/*
 * An abstract ClickableSpan that draws its text with the color and underline given through the
 * setters, defaulting to color 0 and no underline.
 */
package com.garretro.base.widgets.common

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class TextClickable : ClickableSpan() {
    private var dsColor: Int = 0
    private var isUnderline: Boolean = false

    override fun updateDrawState(ds: TextPaint) {
        ds.color = dsColor
        ds.isUnderlineText = isUnderline
    }

    fun setDashColor(color: Int) {
        dsColor = color
    }

    fun setUnderline(underline: Boolean) {
        isUnderline = underline
    }
}
