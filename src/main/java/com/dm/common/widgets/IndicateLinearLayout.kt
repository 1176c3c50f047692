/*
 * Horizontal row holding an indicator image followed by a label, both built in code from the
 * IndicateLinearLayout styleable attributes. Construction reads the text, color, size, drawable
 * and spacing once. After that, selection state drives the row: when selected the image shows and
 * the label is selected, otherwise the image is hidden.
 */
package com.dm.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garretro.base.R

class IndicateLinearLayout @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var indicate: ImageView? = null
    private var textView: TextView? = null
    /**
     * Gap in pixels between the image and the text. It starts at 5dp (10 px at density 2.0) and
     * indicate_padding can override it.
     */
    private var drawablePadding: Int

    init {
        // Must be set before init(), which uses this value as the default for indicate_padding.
        drawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
        init()
    }

    private fun init() {
        val array = context.obtainStyledAttributes(attrs, R.styleable.IndicateLinearLayout)
        val textColor =
            array.getColorStateList(R.styleable.IndicateLinearLayout_indicate_textColor)
        val drawable = array.getDrawable(R.styleable.IndicateLinearLayout_indicate_drawable)
        // The 14f fallback acts as raw pixels, since the size is later applied with
        // COMPLEX_UNIT_PX, not sp.
        val textSize = array.getDimension(R.styleable.IndicateLinearLayout_indicate_textSize, 14f)
        val text = array.getText(R.styleable.IndicateLinearLayout_indicate_text)
        drawablePadding =
            array.getDimensionPixelSize(R.styleable.IndicateLinearLayout_indicate_padding, drawablePadding)

        array.recycle()
        // Centers the image and the text vertically against each other.
        gravity = Gravity.CENTER_VERTICAL

        indicate = ImageView(context)
        if (drawable != null) {
            indicate?.setImageDrawable(drawable)
        }
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.rightMargin = drawablePadding
        indicate?.layoutParams = layoutParams
        // Starts GONE, so the image takes no room until the first selection.
        indicate?.visibility = View.GONE
        addView(indicate)

        textView = TextView(context)
        if (textColor != null) {
            textView?.setTextColor(textColor)
        }
        if (text != null) {
            textView?.text = text
        }
        textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        addView(textView)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            textView?.isSelected = true
            indicate?.visibility = View.VISIBLE
        } else {
            textView?.isSelected = false
            // INVISIBLE rather than GONE keeps the image's space once it has been shown, so the
            // label does not shift on later toggles.
            indicate?.visibility = View.INVISIBLE
        }
    }
    fun setText(text: Int) {
        textView?.setText(text)
    }
    fun setText(text: String) {
        textView?.setText(text)
    }

}
