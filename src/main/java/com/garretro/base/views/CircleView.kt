/*
 * Draws a filled pie wedge in one color, with color, start angle and sweep read from XML
 * attributes at construction. The start is normalized and the end derived once. onDraw then checks
 * for four exact half-circle cases and stretches the oval past the view so the flat edge lies on a
 * view border.
 */
package com.garretro.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.garretro.base.R

class CircleView : View {
    private var attrs: AttributeSet? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * initAttrs must run before initPaint, because the paint copies mColor when it is created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        initAttrs()
        initPaint()
    }

    private var mPaint: Paint? = null
    private var mRectF: RectF? = null

    private var mColor = Color.parseColor("#f2f2f2")
    private var mStartDegree = -90f
    private var mSweepDegree = 180f
    private var mEndDegree = 90f

    private fun initAttrs() {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleView)
        mColor = ta.getColor(R.styleable.CircleView_cv_color, mColor)
        mStartDegree = ta.getFloat(R.styleable.CircleView_cv_start, mStartDegree)
        mSweepDegree = ta.getFloat(R.styleable.CircleView_cv_sweep, mSweepDegree)
        ta.recycle()
        checkDegree()
        // The end is computed after normalizing. For example, the default start of -90 becomes
        // 270, so the end is 270 + 180 = 450, which matches the right-half case in onDraw.
        mEndDegree = mStartDegree + mSweepDegree
    }

    // Normalizes the start angle into the range [0, 360]
    private fun checkDegree() {
        while (mStartDegree < 0 || mStartDegree > 360) {
            if (mStartDegree < 0) { mStartDegree += 360 }
            if (mStartDegree > 360) { mStartDegree %= 360 }
        }
    }

    private fun initPaint() {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = mColor
        }
        mRectF = RectF()
    }

    override fun onDraw(canvas: Canvas?) {
        var mLeft = 0f
        var mTop = 0f
        var mRight: Float = width.toFloat()
        var mBottom: Float = height.toFloat()
        // Angles run clockwise from three o'clock, so 0 to 180 is the lower half. Moving the top
        // to -height centers the oval on the top edge, so that half fills the view. All four
        // checks use exact float equality, and any other pair keeps the oval equal to the view
        // bounds.
        if (mStartDegree == 0f && mEndDegree == 180f) { mTop = -height.toFloat() }
        if (mStartDegree == 180f && mEndDegree == 360f) { mBottom = height * 2f }
        if (mStartDegree == 90f && mEndDegree == 270f) { mRight = width * 2f }
        if (mStartDegree == 270f && mEndDegree == 450f) { mLeft = -width.toFloat() }
        mRectF?.set(mLeft, mTop, mRight, mBottom)
        canvas?.drawArc(mRectF, mStartDegree, mSweepDegree, true, mPaint)
    }
}
