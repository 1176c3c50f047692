/*
 * Edit field whose right compound drawable acts as a clear button. The button shows only while the
 * field is focused and non-empty, and a tap on it empties the text. The icon is captured once at
 * construction. It is then toggled by putting it into or taking it out of the right drawable slot,
 * driven by both the focus and text-change callbacks through the shared hasFoucs flag.
 */
package com.garretro.base.widgets.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/*
 * 刪除EditText
 */

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * 刪除按鈕的引用
     */
    private Drawable mClearDrawable;
    /**
     * 焦點
     */
    private boolean hasFoucs;
    private View.OnFocusChangeListener mFocusChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 of the left, top, right, bottom array is the right drawable; without
        // drawableRight set in XML, construction fails with this exception.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            throw new NullPointerException("You can add drawableRight attribute in XML");
        }
        // Bounds must be set here because setCompoundDrawables draws with the drawable's existing
        // bounds, not its intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // The view is its own focus listener, so a listener passed to setOnFocusChangeListener
        // would replace it; setFocusChangeListener receives forwarded events instead.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setFocusChangeListener(OnFocusChangeListener mFocusChangeListener) {
        this.mFocusChangeListener = mFocusChangeListener;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right slot is non-null only while the icon is shown, so taps where a hidden icon
            // would be fall through to normal handling.
            if (getCompoundDrawables()[2] != null) {
                // The hit zone is the strip between the text area and the right padding; e.g.
                // width 300, padding 10 and total right padding 50 accept x strictly between 250
                // and 290.
                boolean rightClick = event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight();
                if (rightClick) {
                    // Clearing fires onTextChanged, which hides the icon while the field is
                    // focused.
                    setText("");
                    super.onTouchEvent(event);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (mFocusChangeListener != null) mFocusChangeListener.onFocusChange(v, hasFocus);
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 設置清除圖標的顯示與隱藏
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps the watcher registered only once, since init already added it.
        this.removeTextChangedListener(this);
        this.addTextChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.removeTextChangedListener(this);
    }
}
