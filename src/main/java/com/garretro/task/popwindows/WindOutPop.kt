/*
 * Shows a full-screen form for an air outlet's name, PM2.5 and wind speed, either editing a
 * WindOutLet passed in or creating a new one. The layout binding receives this popup as pop, and
 * nameChange, speedChange and pm25Change all run one check that enables confirm only when all
 * three fields hold text. On confirm the typed values are written into the existing outlet, or
 * used to build a new one, and then the listener runs and the window closes. Overriding dismiss
 * hides the soft keyboard for every field, whether the popup is cancelled or confirmed.
 */
package com.garretro.task.popwindows

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.garretro.base.bean.task.WindOutLet
import com.garretro.base.utils.KeyboardUtils
import com.garretro.task.R
import com.garretro.task.databinding.PopWindOutBinding

/**
 * A null windOutLet puts the popup in create mode; a non-null one is prefilled into the fields and
 * edited in place.
 */
class WindOutPop(private val context: Context, private val windOutLet: WindOutLet? = null) : PopupWindow(context) {
    private var mConfirmListener: ((WindOutLet?) -> Unit)? = null

    private var mBinding: PopWindOutBinding? = null

    init {
        initView()
        initWindow()
    }

    private fun initWindow() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        // Focusable lets the edit fields take keyboard input inside the popup.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context,R.color.color_F2F2F2)))
        animationStyle = R.style.Sign_Window_Animation
    }

    private fun initView() {
        mBinding = PopWindOutBinding.inflate(LayoutInflater.from(context))
        mBinding?.pop = this@WindOutPop
        // In edit mode confirm starts enabled because the fields are prefilled; in create mode it
        // stays off until setConfirmEnable finds all three fields filled.
        mBinding?.tvConfirm?.isEnabled = windOutLet != null;
        mBinding?.etName?.setText(windOutLet?.name)
        mBinding?.etPm25?.setText(windOutLet?.pm25)
        mBinding?.etWind?.setText(windOutLet?.windSpeed)
        contentView = mBinding!!.root


        mBinding!!.tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        mBinding!!.tvConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Without a listener, confirm does nothing: the outlet is not updated and the
                // window stays open.
                mConfirmListener?.apply {
                    val name = mBinding!!.etName.text.toString()
                    val speed = mBinding!!.etWind.text.toString()
                    val pm = mBinding!!.etPm25.text.toString()

                    // These writes change the caller's own WindOutLet object, so the edits reach
                    // whoever holds it even though the listener then receives null.
                    windOutLet?.apply {
                        this.name = name
                    }

                    windOutLet?.apply {
                        this.pm25 = pm
                    }

                    windOutLet?.apply {
                        this.windSpeed = speed
                    }

                    // An existing outlet is edited in place; only a new one is passed to the listener
                    val lastWindOut = if (windOutLet == null) WindOutLet(name, speed, pm) else null

                    // Example: editing passes null, while creating with name A, speed 3 and pm 12
                    // passes WindOutLet(A, 3, 12), whose constructor order is name, speed, pm.
                    this.invoke(lastWindOut)
                    dismiss()
                }
            }
        })

    }

    fun setConfirmListener(confirm: (WindOutLet?) -> Unit) {
        mConfirmListener = confirm
    }

    /**
     * nameChange, speedChange and pm25Change all re-run the same three-field check, whichever
     * field changed.
     */
    fun nameChange() {
        setConfirmEnable()

    }

    fun speedChange() {
        setConfirmEnable()

    }

    fun pm25Change() {
        setConfirmEnable()

    }

    private fun setConfirmEnable() {
        mBinding?.apply {
            val name = etName.text
            val wind = etWind.text
            val pm = etPm25.text
            // TextUtils.isEmpty treats null and zero length alike, so whitespace-only text counts
            // as filled.
            tvConfirm.isEnabled = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(wind) && !TextUtils.isEmpty(pm)
        }
    }

    override fun dismiss() {
        mBinding?.apply {
            // All three fields are cleared of the keyboard because any one of them may hold focus
            // when the window closes.
            KeyboardUtils.hideSoftInput(etWind)
            KeyboardUtils.hideSoftInput(etPm25)
            KeyboardUtils.hideSoftInput(etName)
        }
        super.dismiss()
    }
}
