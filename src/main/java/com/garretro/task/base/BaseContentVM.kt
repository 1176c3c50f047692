package com.garretro.task.base

import android.app.Application
import android.databinding.ObservableInt
import android.text.Editable
import android.widget.EditText
import com.garretro.base.base.BaseViewModel
import com.garretro.task.R

/**
 * 工单内容的基类
 */
abstract class BaseContentVM constructor(app: Application) : BaseViewModel(app) {

    val textCount = ObservableInt()

    protected var dealDetails: String? = null

    fun afterTextChanged(et: EditText, content: Editable) {

        textCount.set(content.length)
        val selectionEnd = et.selectionEnd
        dealDetails = content.toString()

        // Input is capped at 100 characters.
        if (content.length > 100) {
            showToast(context.getString(R.string.input_content_overflow))
            // Cuts the overflow just before the cursor, e.g. 103 characters with the cursor at the end
            // keeps the first 100.
            content.delete(maxOf(0, selectionEnd - (content.length - 100)), selectionEnd)
            et.setText(content)
            et.setSelection(100)
            return
        }

        // Otherwise the cursor stays where the user typed.
        et.setSelection(if (selectionEnd >= 0) selectionEnd else content.length)
    }

}
