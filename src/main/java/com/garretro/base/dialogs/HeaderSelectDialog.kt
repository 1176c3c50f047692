/*
 * Fluent setters store the title, the row labels and a click callback. initView later puts them
 * into the layout's title, its RecyclerView and its cancel button. Tapping a row passes its
 * position and item to the callback, if one was set, and then dismisses the dialog. Cancel only
 * dismisses.
 */
package com.garretro.base.dialogs

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.garretro.base.R
import com.garretro.base.adapters.DialogHeaderAdapter

/**
 * Bottom sheet for picking how to get a new avatar: a title over centred rows. The fields are read
 * once, in initView during onCreate, so configure the dialog before the first show.
 */
class HeaderSelectDialog(ctx: Context) : BaseDialog(ctx, R.style.DM_Bottom_Animation) {
    private var mTitleText: CharSequence? = null
    private var datas: Array<CharSequence>? = null
    private var mListener: ((position: Int, item: String) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_bottom
    }

    override fun initView() {
        // Without a title, the layout's own tv_title text stays.
        if (mTitleText != null) {
            findViewById<TextView>(R.id.tv_title)?.text = mTitleText
        }
        // datas goes to the adapter as it is, null included.
        val adapter = DialogHeaderAdapter(datas)
        findViewById<RecyclerView>(R.id.rv_dialog).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_dialog).adapter = adapter
        adapter.setOnItemClickListener { _, position, item ->
            mListener?.invoke(position, item)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    /**
     * Each setter returns the dialog so the calls chain, e.g.
     * HeaderSelectDialog(ctx).setTitleText(t).setDataArray(a).
     */
    fun setTitleText(title: String): HeaderSelectDialog {
        mTitleText = title
        return this
    }

    fun setDataArray(array: Array<CharSequence>): HeaderSelectDialog {
        datas = array
        return this
    }

    fun setOnItemClickListener(listener: (position: Int, item: String) -> Unit): HeaderSelectDialog {
        mListener = listener
        return this
    }
}
