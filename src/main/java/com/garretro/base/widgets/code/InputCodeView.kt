/*
 * Drives a row of InputCodeItem cells from one EditText in the inflated layout. After inflation it
 * collects the cells, listens to the field's text and focuses it. Each text change rewrites every
 * cell from the current text and puts the cursor in the first empty cell.
 */
package com.garretro.base.widgets.code

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import com.garretro.base.R

class InputCodeView : FrameLayout, TextWatcher {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        val wrap = findViewById<ViewGroup>(R.id.ipc_wrap)
        // Both views are found by id, so the layout needs descendants with ipc_wrap and ipc_et; if
        // either is missing, the steps that use it are skipped.
        editText = findViewById<EditText>(R.id.ipc_et)
        wrap?.let {
            // Items are keyed by their order among the InputCodeItem children of ipc_wrap, and only
            // InputCodeItem children are kept.
            for (i in 0..it.childCount - 1) {
                val childAt = it.getChildAt(i)
                childAt?.let {
                    if (it is InputCodeItem) {
                        items.put(items.size(), it)
                    }
                }
            }
        }
        editText?.addTextChangedListener(this)
        editText?.requestFocus()
        editText?.setFocusable(true)
        if (items.size() > 0) {
            // The field starts empty, so the first cell shows the cursor.
            items.get(0).showCursor()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            val len = it.length
            // Trace with four cells and the text "12": cells 0 and 1 show 1 and 2, cells 2 and 3
            // are cleared, and cell 2 gets the cursor. Text of four or more characters fills every
            // cell, shows no cursor and ignores characters past the last cell.
            for (i in 0..items.size() - 1) {
                if (len > i)
                    items.get(i).setText(it[i].toString())
                else
                    items.get(i).setText("")
                if (i == len) {//处于这个位置的可能是下一个空位置需要展示输入提示
                    if (i <= items.size() - 1)
                        // setText("") just above already stopped this cell's timer, so showCursor
                        // starts a fresh one.
                        items.get(i).showCursor()
                }
            }
        }
        //对于删除补齐无法得知到哪一个位置输入,因此只能遍历,效率不高,尤其用在生成输入位数时不推荐
    }


    private val items: SparseArray<InputCodeItem> = SparseArray()
    private var editText: EditText? = null
    /**
     * Set by setCodeListener, which replaces any earlier listener.
     */
    private var mCodeListener: CodeChangeListener? = null

    fun setCodeListener(listener: CodeChangeListener) {
        mCodeListener = listener
    }

    interface CodeChangeListener {
        fun length(length: Int)
    }
}
