/*
 * Draws a straight dashed or dotted line through the center of the view, either vertical or
 * horizontal, styled from XML attributes. The constructor reads the attributes first and then
 * builds the paint once, attaching a path effect chosen by the style value. onDraw only rebuilds
 * the path from the current size and strokes it with that paint.
 */
package com.garretro.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.PathEffect
import android.util.AttributeSet
import android.view.View
import com.garretro.base.R

/**
 * 虚线
 **/
class DashLine : View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        initAttrs()
        initPaint()
    }

    /**
     * Properties declared below the constructors still receive their defaults before the
     * constructor body runs, so initAttrs falls back to these values.
     */
    private var attrs: AttributeSet? = null
    private var mPath: Path? = null
    private var paint: Paint? = null

    private var mLineColor = Color.parseColor("#ececec")
    private var mLineStroke = 1
    private var mLineOn = 4
    private var mLineOff = 2
    private var mLineRadius = 3
    private var mDirection = 1 //0-竖直 1-水平
    private var mLineStyle = -1 //-1-虚线 其他-圆点(0-TRANSLATE 1-ROTATE 其他-MORPH)

    /**
     * 获取xml-attrs的设置
     **/
    private fun initAttrs() {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DashLine)
        mLineColor = ta.getColor(R.styleable.DashLine_line_color, mLineColor)
        // Dimension attributes are converted to whole pixels. The fallback defaults are raw pixel
        // counts, not density-scaled values.
        mLineStroke = ta.getDimensionPixelSize(R.styleable.DashLine_line_stroke, mLineStroke)
        mLineOn = ta.getDimensionPixelSize(R.styleable.DashLine_line_on, mLineOn)
        mLineOff = ta.getDimensionPixelSize(R.styleable.DashLine_line_off, mLineOff)
        mLineRadius = ta.getDimensionPixelSize(R.styleable.DashLine_line_radius, mLineRadius)
        mDirection = ta.getInt(R.styleable.DashLine_line_orientation, mDirection)
        mLineStyle = ta.getInt(R.styleable.DashLine_line_style, -1)
        ta.recycle()
    }

    private fun initPaint() {
        var pathEffect: PathEffect
        paint = Paint().apply {
            style = Paint.Style.STROKE
            color = mLineColor
            strokeWidth = mLineStroke.toFloat()
        }

        mPath = Path()

        if (mLineStyle != -1) {
            // The dot is a circle centered on the origin, so each stamp is centered on the line.
            val path = Path().apply { addCircle(0f, 0f, mLineRadius.toFloat(), Path.Direction.CW) }
            val style = when (mLineStyle) {
                0 -> PathDashPathEffect.Style.TRANSLATE
                1 -> PathDashPathEffect.Style.ROTATE
                else -> PathDashPathEffect.Style.MORPH
            }
            // The circle is stamped every mLineOff pixels, so mLineOff is the center-to-center
            // spacing rather than a gap, and mLineOn is unused. For example, radius 3 with spacing
            // 10 leaves 4 pixels between dots.
            pathEffect = PathDashPathEffect(path, mLineOff.toFloat(), 0f, style)
        } else { //虚线
            // The line alternates mLineOn pixels drawn with mLineOff pixels skipped, starting with
            // a dash at phase 0.
            pathEffect = DashPathEffect(floatArrayOf(mLineOn.toFloat(), mLineOff.toFloat()), 0f)
        }

        paint?.pathEffect = pathEffect
    }

    override fun onDraw(canvas: Canvas?) {
        // The line runs through the center of the view, along its full width or height; any other
        // direction leaves the path empty. Each draw starts from an empty path.
        mPath?.reset()
        when (mDirection) {//0-竖直
            0 -> {//竖直方向
                mPath?.moveTo(width / 2f, 0f)
                mPath?.lineTo(width / 2f, height.toFloat())
            }
            1 -> {//水平方向
                mPath?.moveTo(0f, height / 2f)
                mPath?.lineTo(width.toFloat(), height / 2f)
            }
        }
        canvas?.drawPath(mPath, paint)
    }
}
