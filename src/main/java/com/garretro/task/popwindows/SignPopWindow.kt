/*
 * Shows a full-screen white popup with a signature pad and cancel and confirm actions, and hands
 * the drawn signature to a caller's callback as a Bitmap. Construction first inflates and wires
 * the layout, then sets the window's size, background and animation. The pad listener toggles a
 * hint text and the confirm button, so confirm is enabled once signing starts and disabled again
 * when the pad is cleared. The callback must be registered through setConfirmListener before the
 * user confirms, or the bitmap is dropped.
 */
package com.garretro.task.popwindows

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.garretro.task.R
import com.github.gcacace.signaturepad.views.SignaturePad

class SignPopWindow(val context: Context) : PopupWindow(context) {


    /**
     * Null until setConfirmListener is called; confirm still closes the window in that state.
     */
    private var mConfirmListener: ((Bitmap) -> Unit)? = null

    private var cancelTv: TextView? = null
    private var confirmTv: TextView? = null
    private var signatureTv: TextView? = null


    // Must be initialized before initView() registers it on the pad
    private val signListener = object : SignaturePad.OnSignedListener {
        // The first stroke hides the hint and unlocks confirm, so an untouched pad cannot be
        // confirmed.
        override fun onStartSigning() {
            signatureTv?.visibility = View.GONE
            confirmTv?.isEnabled = true
        }

        override fun onSigned() {

        }

        // Clearing the pad restores the hint and locks confirm again.
        override fun onClear() {
            signatureTv?.visibility = View.VISIBLE
            confirmTv?.isEnabled = false
        }
    }


    init {
        initView()
        initWindow()
    }

    private fun initWindow() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        animationStyle = R.style.Sign_Window_Animation
    }

    private fun initView() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_sign, null)
        val signature = contentView.findViewById<SignaturePad>(R.id.signature_pad)
        cancelTv = contentView.findViewById<TextView>(R.id.tv_cancel)
        val title = contentView.findViewById<TextView>(R.id.tv_title)
        confirmTv = contentView.findViewById<TextView>(R.id.tv_confirm)
        signatureTv = contentView.findViewById<TextView>(R.id.tv_signature)

        signature.setOnSignedListener(signListener)
        title.setText(R.string.owner_signature)
        // Confirm starts disabled; onStartSigning is the only place that enables it.
        confirmTv?.isEnabled = false


        this.contentView = contentView




        cancelTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        confirmTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The bitmap is read at click time, so it reflects the final drawing; the callback
                // runs only when the bitmap is non-null and a listener is set.
                signature.signatureBitmap?.let {
                    mConfirmListener?.invoke(it)

                }
                // The window closes whether or not a bitmap was delivered.
                dismiss()
            }
        })
    }


    public fun setConfirmListener(confirm: (Bitmap) -> Unit) {
        mConfirmListener = confirm
    }

}
