/*
 * An EditText that shows an eye icon at its right edge only while it has focus and holds text, and
 * tapping that icon switches the text between masked and plain display. Both icon drawables are
 * read from the showPwd and hidePwd styled attributes at construction. Focus changes, text changes
 * and toggles all go through setIconVisible, and the cached hasFocus flag lets the text watcher
 * know whether to show the icon. The view registers itself as its own focus listener and forwards
 * each focus change to a listener set through setFocusChangeListener.
 */
package com.garretro.base.widgets.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import com.garretro.base.R

class PasswordEditText @JvmOverloads constructor(context: Context, private val attrs: AttributeSet? = null, defStyle: Int = android.R.attr.editTextStyle) : EditText(context, attrs, defStyle), View.OnFocusChangeListener, TextWatcher {

    private var mFocusChangeListener: View.OnFocusChangeListener? = null
    private var mShowDrawable: Drawable? = null
    private var mHideDrawable: Drawable? = null
    private var mShowPwd = false
    private var hasFocus = false

    init {
        init()
    }

    private fun init() {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText)
        mShowDrawable = array.getDrawable(R.styleable.PasswordEditText_showPwd)
        mHideDrawable = array.getDrawable(R.styleable.PasswordEditText_hidePwd)
        array.recycle()
        if (mShowDrawable == null || mHideDrawable == null) {
            // Both attributes are required, so inflating this view without either one fails at
            // construction.
            throw NullPointerException("You must add showPwd and hidePwd attribute in XML")
        }

        // Bounds are set here because setCompoundDrawables draws with the drawable's existing
        // bounds, and without them the icon would have zero size.
        mShowDrawable!!.setBounds(0, 0, mShowDrawable!!.intrinsicWidth, mShowDrawable!!.intrinsicHeight)
        mHideDrawable!!.setBounds(0, 0, mHideDrawable!!.intrinsicWidth, mHideDrawable!!.intrinsicHeight)
        setIconVisible(false)
        // Calling setOnFocusChangeListener from outside would replace this self-registration and
        // stop the icon updates, so outside listeners go through setFocusChangeListener instead.
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    fun setFocusChangeListener(focusChangeListener: View.OnFocusChangeListener) {
        mFocusChangeListener = focusChangeListener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Index 2 is the right compound drawable, which is non-null only while
            // setIconVisible(true) is in effect. For example, with width 600, totalPaddingRight 80
            // and paddingRight 16, a tap counts when x is between 520 and 584.
            if (compoundDrawables[2] != null) {
                // Tap landed on the eye icon inside the right padding area
                if (event.x > width - totalPaddingRight && event.x < width - paddingRight) {
                    toggleEye()
                    // The base handler still receives the up event, but true is returned whatever
                    // it decides.
                    super.onTouchEvent(event)
                    return true
                }
            }
        }

        return super.onTouchEvent(event)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if(mFocusChangeListener != null) {
            mFocusChangeListener?.onFocusChange(v, hasFocus)
        }
        if(hasFocus) {
            setIconVisible(text.isNotEmpty())
        } else {
            setIconVisible(false)
        }
    }

    private fun setIconVisible(visible: Boolean) {
        val drawable = if (visible) eyeDrawable else null
        // Only the right slot changes, and the left, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3])

    }


    private fun toggleEye() {
        mShowPwd = !mShowPwd
        // HideReturnsTransformationMethod shows the characters as typed, and
        // PasswordTransformationMethod masks them.
        transformationMethod = if (mShowPwd) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        setIconVisible(text.isNotEmpty())

        // Places the cursor at the end of the text after the display switch.
        setSelection(length())
    }

    private val eyeDrawable: Drawable?
        get() = if (mShowPwd) mShowDrawable else mHideDrawable

    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Text set while unfocused never shows the icon, because a focus gain re-checks the text
        // anyway.
        if (hasFocus) {
            setIconVisible(s.isNotEmpty())
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first means an attach after init's registration still leaves exactly one
        // watcher, so each change is not handled twice.
        removeTextChangedListener(this)
        addTextChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTextChangedListener(this)
    }
}
