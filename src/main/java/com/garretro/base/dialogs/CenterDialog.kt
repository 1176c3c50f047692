/*
 * Centered confirmation dialog with a title, an optional second title line and message, and
 * negative and positive buttons. Setters only record text, colors and listeners, and initView
 * applies them once as the dialog is created, so they belong before the first show. Either button
 * calls its listener, if set, with the matching DialogInterface constant, then dismisses.
 */
package com.garretro.base.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.garretro.base.R

/**
 * Animation 0 keeps the theme's animation, and the window is centered rather than docked at the
 * bottom.
 */
class CenterDialog(ctx: Context) : BaseDialog(ctx, 0, Gravity.CENTER) {
    private var mTitleText: CharSequence? = null
    private var mTitleSuppleText: CharSequence? = null
    private var mMessageText: CharSequence? = null
    private var mNegative: CharSequence? = null
    private var mNegativeListener: DialogInterface.OnClickListener? = null
    private var mPositive: CharSequence? = null
    private var mPositiveListener: DialogInterface.OnClickListener? = null
    /**
     * Nullable so that an unset color leaves the layout's text color. The value goes to
     * setTextColor as a color, not a resource id.
     */
    private var mNegativeColor: Int? = null
    private var mPositiveColor: Int? = null

    override fun getLayoutId(): Int? {
        return R.layout.dialog_center
    }

    override fun initView() {
        if (mTitleText != null) {
            findViewById<TextView>(R.id.tv_title1)?.text = mTitleText
        }
        // The second title line and the message are made visible only when their text was set;
        // otherwise they keep the layout's default visibility.
        if (mTitleSuppleText != null) {
            findViewById<TextView>(R.id.tv_title2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_title2).text = mTitleSuppleText
        }
        if (mMessageText != null) {
            findViewById<TextView>(R.id.tv_subtitle)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_subtitle)?.text = mMessageText
        }

        // A null label, which setNegative and setPositive accept, keeps the button's layout text
        // while still allowing a listener.
        if (mNegative != null) {
            findViewById<TextView>(R.id.btn_negative)?.text = mNegative
        }
        if (mPositive != null) {
            findViewById<TextView>(R.id.btn_positive)?.text = mPositive
        }

        mNegativeColor?.let {
            findViewById<TextView>(R.id.btn_negative)?.setTextColor(it)
        }

        mPositiveColor?.let {
            findViewById<TextView>(R.id.btn_positive).setTextColor(it)
        }

        // Both buttons dismiss after their listener, so a listener cannot keep the dialog open.
        findViewById<TextView>(R.id.btn_positive)?.setOnClickListener {
            mPositiveListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }
        findViewById<TextView>(R.id.btn_negative)?.setOnClickListener {
            mNegativeListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            dismiss()
        }
    }

    fun setTitleText(title: CharSequence): CenterDialog {
        mTitleText = title
        return this
    }

    fun setTitleSuppleText(supple: CharSequence): CenterDialog {
        mTitleSuppleText = supple
        return this
    }

    fun setMessageText(message: CharSequence): CenterDialog {
        mMessageText = message
        return this
    }

    fun setNegative(negative: CharSequence?, listener: DialogInterface.OnClickListener?): CenterDialog {
        mNegative = negative
        mNegativeListener = listener
        return this
    }

    fun setPositive(positive: CharSequence?, listener: DialogInterface.OnClickListener?): CenterDialog {
        mPositive = positive
        mPositiveListener = listener
        return this
    }


    fun setNegativeColor(color: Int): CenterDialog {
        mNegativeColor = color
        return this
    }

    fun setPositiveColor(color: Int): CenterDialog {
        mPositiveColor = color
        return this
    }

}
