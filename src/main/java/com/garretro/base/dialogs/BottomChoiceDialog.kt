/*
 * Bottom-sheet picker that lists strings with one marked as the current choice. Builder-style
 * setters store the title, items, choice and listeners, and initView reads them once while the
 * dialog is first created, so they must be set before the first show. Picking an item or pressing
 * cancel first calls the matching listener and then dismisses the dialog.
 */
package com.garretro.base.dialogs

import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.garretro.base.R
import com.garretro.base.adapters.DialogBtmChoiceAdapter

class BottomChoiceDialog(ctx: Context) : BaseDialog(ctx, R.style.DM_Bottom_Animation) {
    private var mTitleText: CharSequence? = null
    private var datas: Array<String>? = null
    private var mNegative: CharSequence? = null
    private var mNegativeListener: DialogInterface.OnClickListener? = null
    private var mAdapter: DialogBtmChoiceAdapter? = null
    private var mListener: ((index: Int, item: String) -> Unit)? = null
    /**
     * Handed to the adapter together with the items when initView builds it.
     */
    private var mChoice: String? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_bottom
    }

    override fun initView() {
        // Without a title, the layout's own text stays.
        if (mTitleText != null) {
            findViewById<TextView>(R.id.tv_title)?.text = mTitleText
        }
        findViewById<RecyclerView>(R.id.rv_dialog).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_dialog).setHasFixedSize(true)
        mAdapter = DialogBtmChoiceAdapter(datas, mChoice)
        findViewById<RecyclerView>(R.id.rv_dialog).adapter = mAdapter
        // The adapter's position and item go to mListener unchanged, and the dialog closes even
        // when no listener was set.
        mAdapter?.setOnItemClickListener { view, position, item ->
            mListener?.invoke(position, item)
            dismiss()
        }
        if (mNegative != null) {
            findViewById<TextView>(R.id.tv_cancel)?.text = mNegative
        }
        // Cancel reports BUTTON_NEGATIVE to the listener, if there is one, and then always
        // dismisses.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            mNegativeListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            dismiss()
        }
    }

    fun setTitleText(title: CharSequence): BottomChoiceDialog {
        mTitleText = title
        return this
    }

    fun setNegative(negative: CharSequence, listener: DialogInterface.OnClickListener?): BottomChoiceDialog {
        mNegative = negative
        mNegativeListener = listener
        return this
    }

    fun setDataArray(array: Array<String>): BottomChoiceDialog {
        datas = array
        return this
    }

    fun setChoiceItem(choice: String?): BottomChoiceDialog {
        mChoice = choice
        return this
    }

    fun setOnItemClickListener(listener: (index: Int, item: String) -> Unit): BottomChoiceDialog {
        mListener = listener
        return this
    }

}
