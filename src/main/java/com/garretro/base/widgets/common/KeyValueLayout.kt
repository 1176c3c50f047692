/*
 * Builds a labelled row in code: a key text, a vertically centred value text, an optional image on
 * the right and an optional divider along the bottom. Field initialisers give defaults converted
 * from dp or sp to pixels, initAttr overrides them from XML attributes, and initView then creates
 * and adds the children; init must keep that order so the children see the final values. The image
 * and divider are created lazily through ensureRight and ensureLine, so setters can add them
 * later. Each setter stores its value and updates the matching child or its layout params in
 * place.
 */
package com.garretro.base.widgets.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.support.annotation.ColorInt
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.garretro.base.R
import com.garretro.base.utils.DisplayUtil
import org.jetbrains.anko.dip

class KeyValueLayout @JvmOverloads constructor(
        private val ctx: Context,
        private val attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RelativeLayout(ctx, attrs, defStyleAttr) {

    private var valueText : String? = null
    /**
     * Defaults in pixels, used only when the matching XML attribute is absent; at a density of
     * 2.0, 83dp gives 166 px and 18dp gives 36 px.
     */
    private var valueMarginLeft: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 83f, resources.displayMetrics).toInt()
    private var valueMarginRight: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, resources.displayMetrics).toInt()
    /**
     * Already converted from sp to pixels, which is why initKey and initValue apply text sizes
     * with COMPLEX_UNIT_PX.
     */
    private var valueTextSize : Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics)
    private var valueTextColor : Int = Color.parseColor("#43495E")
    private var valueMarginTop: Int = 0
    private var valueMarginBottom: Int = 0

    private var keyText : String? = null
    private var keyMarginLeft: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
    private var keyTextSize : Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics)
    private var keyTextColor : Int = Color.parseColor("#808492")

    private var rightMarginRight: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
    private var rightDrawable : Drawable? = null

    /**
     * Zero means initLine builds no divider; only a positive kvl_line_height or a later line
     * setter adds one.
     */
    private var lineHeight: Int = 0
    private var lineColor: Int = Color.parseColor("#ececec")
    private var lineMarginLeft: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
    private var lineMarginRight: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()

    private var tvKey: TextView? = null
    private var tvValue: TextView? = null
    private var ivRight: ImageView? = null
    private var lineView: View? = null

    init {
        initAttr()

        initView()
    }

    private fun initAttr() {
        // Each read falls back to the current field, so a missing attribute keeps the default
        // above; key text, value text and the right drawable stay null when absent.
        val array = context.obtainStyledAttributes(attrs, R.styleable.KeyValueLayout)
        keyText = array.getString(R.styleable.KeyValueLayout_kvl_key)
        keyMarginLeft = array.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_key_margin_left, keyMarginLeft)
        keyTextSize = array.getDimension(R.styleable.KeyValueLayout_kvl_key_size, keyTextSize)
        keyTextColor = array.getColor(R.styleable.KeyValueLayout_kvl_key_color, keyTextColor)
        valueText = array.getString(R.styleable.KeyValueLayout_kvl_value)
        valueTextSize = array.getDimension(R.styleable.KeyValueLayout_kvl_value_size, valueTextSize)
        valueTextColor = array.getColor(R.styleable.KeyValueLayout_kvl_value_color, valueTextColor)
        valueMarginLeft = array.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_value_margin_left, valueMarginLeft)
        valueMarginRight = array.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_value_margin_right, valueMarginRight)
        valueMarginTop = array.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_value_margin_top, valueMarginTop)
        valueMarginBottom = array.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_value_margin_bottom, valueMarginBottom)
        rightDrawable = array.getDrawable(R.styleable.KeyValueLayout_kvl_right)
        rightMarginRight = array.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_right_margin_right, rightMarginRight)
        lineHeight = array.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_line_height, lineHeight)
        lineMarginLeft = array.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_line_margin_left, lineMarginLeft)
        lineMarginRight = array.getDimensionPixelSize(R.styleable.KeyValueLayout_kvl_line_margin_right, lineMarginRight)
        lineColor = array.getColor(R.styleable.KeyValueLayout_kvl_line_color, lineColor)

        // Releases the TypedArray, so every attribute read has to come before this.
        array.recycle()
    }

    private fun initView() {
        // The key is added before the value although its rule points at the value's id;
        // RelativeLayout resolves rules by id when it lays out, so the order of adding does not
        // matter.
        initKey()

        initValue()

        initRight()

        initLine()
    }

    private fun initKey() {
        tvKey = TextView(ctx)
        if (keyText != null)
            tvKey?.text = keyText
        tvKey?.setTextColor(keyTextColor)
        tvKey?.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize)

        val params = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.leftMargin = keyMarginLeft
        // the key is aligned to the top of the value view
        params.addRule(ALIGN_TOP, Ids.kvl_value_id)
        addView(tvKey, params)
    }

    private fun initValue() {
        tvValue = TextView(ctx)
        if (valueText != null)
            tvValue?.text = valueText
        // The fixed id lets the key's ALIGN_TOP rule find this view. It has to be unique among
        // this layout's children.
        tvValue?.id = Ids.kvl_value_id

        tvValue?.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize)
        tvValue?.setTextColor(valueTextColor)

        val params = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.leftMargin = valueMarginLeft
        params.rightMargin = valueMarginRight
        params.topMargin = valueMarginTop
        params.bottomMargin = valueMarginBottom
        // Centring the value while the key follows its top edge keeps both texts level, even when
        // top or bottom margins are set.
        params.addRule(CENTER_VERTICAL)
        addView(tvValue, params)
    }

    private fun initRight() {
        // With no drawable from XML no image view is made, so setRightClick has nothing to attach
        // to until setRightDrawable is called.
        if (rightDrawable != null) {
            ensureRight()
            ivRight?.setImageDrawable(rightDrawable)
        }
    }

    /**
     * Creates the image once, pinned to the right edge and vertically centred. Its first margin is
     * the current rightMarginRight, and later calls reuse the same view.
     */
    private fun ensureRight() {
        if (ivRight == null) {
            ivRight = ImageView(ctx)
            val params = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.addRule(CENTER_VERTICAL)
            params.addRule(ALIGN_PARENT_RIGHT)
            params.rightMargin = rightMarginRight
            addView(ivRight, params)
        }
    }

    private fun initLine() {
        // A negative or zero height is treated the same as absent.
        if (lineHeight > 0) {
            ensureLine()
        }
    }

    /**
     * Creates the divider once at the bottom of the parent, using the current height, colour and
     * margins. Later changes reach it only through the setters' params updates.
     */
    private fun ensureLine() {
        if (lineView == null) {
            lineView = View(ctx)
            lineView?.setBackgroundColor(lineColor)

            val params = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.height = lineHeight
            params.leftMargin = lineMarginLeft
            params.rightMargin = lineMarginRight
            params.addRule(ALIGN_PARENT_BOTTOM)
            addView(lineView, params)
        }
    }

    /**
     * The dp value becomes pixels first. On a first call ensureLine already builds the line with
     * the new height, and the params update covers a line that already existed.
     */
    fun setLineHeight(height: Float) {
        lineHeight = DisplayUtil.dip2px(context, height)
        ensureLine()
        (lineView?.layoutParams as? MarginLayoutParams)?.height = lineHeight
    }

    /**
     * The colour is not stored in lineColor. A line created here first gets the old colour and is
     * then repainted with this one.
     */
    fun setLineColor(@ColorInt color: Int) {
        ensureLine()
        lineView?.setBackgroundColor(color)
    }

    fun setLineMarginLeft(left: Float) {
        lineMarginLeft = ctx.dip(left)
        ensureLine()
        (lineView?.layoutParams as? MarginLayoutParams)?.leftMargin = lineMarginLeft
    }

    fun setLineMarginRight(right: Float) {
        lineMarginRight = ctx.dip(right)
        ensureLine()
        (lineView?.layoutParams as? MarginLayoutParams)?.rightMargin = lineMarginRight
    }

    /**
     * Has no effect while ivRight is null, so call it after the image exists.
     */
    fun setRightClick(clickListener: View.OnClickListener) {
        ivRight?.setOnClickListener(clickListener)
    }

    /**
     * Creates the image if needed, so a row without kvl_right can gain one at runtime.
     */
    fun setRightDrawable(drawable: Drawable) {
        rightDrawable = drawable
        ensureRight()
        ivRight?.setImageDrawable(rightDrawable)
    }

    fun setRightMarginRight(right: Float) {
        rightMarginRight = ctx.dip(right)
        ensureRight()
        (ivRight?.layoutParams as? MarginLayoutParams)?.rightMargin = rightMarginRight
    }

    fun setValueText(value: String) {
        valueText = value
        tvValue?.text = value
    }

    fun setValueColor(@ColorInt color: Int) {
        valueTextColor = color
        tvValue?.setTextColor(color)
    }

    /**
     * TextView.setTextSize(float) reads the size as sp, unlike the pixel sizes from XML.
     * valueTextSize is left unchanged.
     */
    fun setValueSize(size: Float) {
        tvValue?.textSize = size
    }

    /**
     * dp becomes pixels through Anko dip; only the existing params object is edited and nothing
     * else is created.
     */
    fun setValueMarginLeft(left: Float) {
        valueMarginLeft = ctx.dip(left)
        (tvValue?.layoutParams as? MarginLayoutParams)?.leftMargin = valueMarginLeft
    }

    fun setValueMarginRight(right: Float) {
        valueMarginRight = ctx.dip(right)
        (tvValue?.layoutParams as? MarginLayoutParams)?.rightMargin = valueMarginRight
    }

    fun setValueMarginTop(top: Float) {
        valueMarginTop = ctx.dip(top)
        (tvValue?.layoutParams as? MarginLayoutParams)?.topMargin = valueMarginTop
    }

    fun setValueMarginBottom(bottom: Float) {
        valueMarginBottom = ctx.dip(bottom)
        (tvValue?.layoutParams as? MarginLayoutParams)?.bottomMargin = valueMarginBottom
    }

    fun setKeyText(key: String) {
        keyText = key
        tvKey?.text = key
    }

    fun setKeyColor(@ColorInt color: Int) {
        keyTextColor = color
        tvKey?.setTextColor(color)
    }

    /**
     * Same sp behaviour as setValueSize; keyTextSize is not updated.
     */
    fun setKeySize(size: Float) {
        tvKey?.textSize = size
    }

    fun setKeyMarginLeft(left: Float) {
        keyMarginLeft = ctx.dip(left)
        (tvKey?.layoutParams as? MarginLayoutParams)?.leftMargin = keyMarginLeft
    }

    /**
     * Has no effect when no divider has been created.
     */
    fun setLineVisibility(visibility: Int) {
        lineView?.visibility = visibility
    }

    /**
     * Holds the id shared by initValue and the key's alignment rule.
     */
    object Ids {
        const val kvl_value_id = 1
    }

}
