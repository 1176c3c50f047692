/*
 * Bottom-sheet list of plain text items with a title and a cancel button, built like the choice
 * dialog but with no preselected item. Setters only store values, and initView applies them once
 * during creation, so later calls do not change a dialog that is already shown. Choosing a row or
 * cancel runs the stored callback and then dismisses.
 */
package com.garretro.base.dialogs

import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.garretro.base.R
import com.garretro.base.adapters.DialogBtmAdapter

class BottomDialog(ctx: Context) : BaseDialog(ctx, R.style.DM_Bottom_Animation) {
    private var mTitleText: CharSequence? = null
    /**
     * Read once in initView when the adapter is built, so replacing it afterwards has no effect on
     * the shown list.
     */
    private var datas: Array<CharSequence>? = null
    private var mNegative: CharSequence? = null
    private var mNegativeListener: DialogInterface.OnClickListener? = null
    private var mAdapter: DialogBtmAdapter? = null
    private var mListener: ((index: Int, item: String) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_bottom
    }

    override fun initView() {
        if (mTitleText != null) {
            findViewById<TextView>(R.id.tv_title)?.text = mTitleText
        }
        findViewById<RecyclerView>(R.id.rv_dialog).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_dialog).setHasFixedSize(true)
        mAdapter = DialogBtmAdapter(datas)
        findViewById<RecyclerView>(R.id.rv_dialog).adapter = mAdapter
        // Position and item come straight from DialogBtmAdapter, and dismiss follows whether or
        // not mListener is set.
        mAdapter?.setOnItemClickListener { views, position, item ->
            mListener?.invoke(position, item)
            dismiss()
        }
        if (mNegative != null) {
            findViewById<TextView>(R.id.tv_cancel)?.text = mNegative
        }
        // The negative listener receives this dialog and BUTTON_NEGATIVE before the dialog closes.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            mNegativeListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            dismiss()
        }
    }

    fun setTitleText(title: CharSequence): BottomDialog {
        mTitleText = title
        return this
    }

    fun setNegative(negative: CharSequence, listener: DialogInterface.OnClickListener?): BottomDialog {
        mNegative = negative
        mNegativeListener = listener
        return this
    }

    fun setDataArray(array: Array<CharSequence>): BottomDialog {
        datas = array
        return this
    }

    fun setOnItemClickListener(listener: (index: Int, item: String) -> Unit): BottomDialog {
        mListener = listener
        return this
    }

}
