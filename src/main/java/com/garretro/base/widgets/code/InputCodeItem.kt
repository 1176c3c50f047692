/*
 * Draws one cell of a code-entry row, with a centered TextView for the character, a cursor image
 * and an underline at the bottom, all stacked in a FrameLayout. Styling is read once from XML
 * attributes at construction, and the field defaults are used where an attribute is absent.
 * showCursor empties the cell and starts a 500 ms RxJava interval that toggles the cursor on the
 * main thread. setText hides the cursor and cancels that interval, and detaching from the window
 * cancels it too.
 */
package com.garretro.base.widgets.code

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.garretro.base.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import org.jetbrains.anko.dip

class InputCodeItem : FrameLayout {
    private var attrs: AttributeSet? = null
    private var mTextColor = Color.parseColor("#43495E")
    private var mLineColor = Color.parseColor("#ECECEC")
    /**
     * Defaults are converted to pixels here because the sizes read in initView are pixel values as
     * well.
     */
    private var mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics).toInt()
    private var mCursorDrawable: Drawable? = null
    /**
     * 0 centers the cursor, 1 puts it at the left edge and 2 at the right edge, both vertically
     * centered; any other value leaves the layout gravity unset.
     */
    private var mCursorGravity = 0
    private var mLineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()

    private var cursor: ImageView? = null
    private var textView: TextView? = null
    private var line: View? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        initView()
    }

    private fun initView() {
        val array = context.obtainStyledAttributes(this.attrs, R.styleable.InputCodeItem)
        mTextColor = array.getColor(R.styleable.InputCodeItem_ic_text_color, mTextColor)
        mLineColor = array.getColor(R.styleable.InputCodeItem_ic_line_color, mLineColor)
        mTextSize = array.getDimensionPixelSize(R.styleable.InputCodeItem_ic_text_size, mTextSize)
        mCursorDrawable = array.getDrawable(R.styleable.InputCodeItem_ic_cursor)
        mCursorGravity = array.getInt(R.styleable.InputCodeItem_ic_cursor_gravity, mCursorGravity)
        mLineHeight = array.getDimensionPixelSize(R.styleable.InputCodeItem_ic_line_height, mLineHeight)
        array.recycle()

        textView = TextView(context)
        textView?.setTextColor(mTextColor)
        // The pixel unit keeps the size from getDimensionPixelSize from being scaled a second
        // time.
        textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize.toFloat())
        textView?.setLayoutParams(getWrapCenterLp())
        addView(textView)

        cursor = ImageView(context)
        if (mCursorDrawable != null) {
            cursor?.setImageDrawable(mCursorDrawable)
        }
        cursor?.setLayoutParams(FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            when (mCursorGravity) {
                0 -> it.gravity = Gravity.CENTER
                1 -> it.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                2 -> it.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            }
            // The cursor height is fixed at 20dp, whatever the drawable's own size.
            it.height = context.dip(20)
        })
        // Hidden until showCursor is called.
        cursor?.visibility = View.GONE
        addView(cursor)

        line = View(context)
        line?.setBackgroundColor(mLineColor)
        // A plain View given WRAP_CONTENT takes the width its parent offers, so the underline runs
        // across the cell.
        line?.setLayoutParams(FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, mLineHeight).also {
            it.gravity = Gravity.BOTTOM
        })
        addView(line)
    }

    fun showCursor() {
        cursor?.let {
            // Clearing the character first leaves the cursor alone in an empty cell.
            textView?.text = ""
            it.visibility = View.VISIBLE
            startCursorAnim()
        }
    }

    fun setText(text: String) {
        cursor?.visibility = View.GONE
        textView?.text = text
        // Stopping the timer after hiding the cursor keeps a later tick from making it visible
        // again.
        clearDispose()

    }

    private var dispose: Disposable? = null
    private fun startCursorAnim() {
        clearDispose()
        // The first tick comes 500 ms after the start, so the cursor stays visible that long
        // before it first toggles.
        dispose = Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> {
                    cursor?.let {
                        it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                })
    }

    private fun clearDispose() {
        dispose?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            // Nulling the field makes a later clearDispose call do nothing.
            dispose = null
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels the interval so it stops toggling a view that is no longer attached.
        clearDispose()
        super.onDetachedFromWindow()
    }

    private fun getWrapCenterLp(): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        return params
    }
}
