/*
 * Truncates a TextView to three lines once its layout exists, using a one-shot layout listener.
 */
package com.garretro.base.utils

import android.view.ViewTreeObserver
import android.widget.TextView

object TextViewUtils{
    // After layout, cuts text longer than three lines and ends it with "..."
    fun showEnd(textView: TextView) {
        textView.apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so that the new layout triggered by setText doesn't run this
                    // again.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (lineCount > 3) {
                        // End of the third line; three characters are cut to make room for the
                        // dots.
                        val index = layout.getLineEnd(2)
                        val str = text.subSequence(0, index - 3)
                        setText("$str...")
                    }
                }

            })
        }
    }
}
