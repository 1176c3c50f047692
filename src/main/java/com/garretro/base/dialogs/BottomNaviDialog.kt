/*
 * Bottom sheet that lists navigation targets as string triples. Tapping one hands its first and
 * third strings, with the context, to IntentUtils.openNaviMap and closes the sheet. The list and
 * the cancel label are stored by setters and bound once in initView, so they must be set before
 * the first show.
 */
package com.garretro.base.dialogs

import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.garretro.base.R
import com.garretro.base.adapters.DialogNaviAdapter
import com.garretro.base.utils.IntentUtils
import java.util.ArrayList

class BottomNaviDialog(private val ctx: Context) : BaseDialog(ctx, R.style.DM_Bottom_Animation) {
    /**
     * Starts empty, so a dialog shown without setDataArray lists nothing. This class reads only
     * the first and third element of each triple.
     */
    private var datas = arrayListOf<Triple<String, String, String>>()
    private var mNegative: CharSequence? = null
    private var mNegativeListener: DialogInterface.OnClickListener? = null
    private var mAdapter: DialogNaviAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_bottom_navi
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_dialog).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_dialog).setHasFixedSize(true)
        mAdapter = DialogNaviAdapter(datas)
        findViewById<RecyclerView>(R.id.rv_dialog).adapter = mAdapter
        mAdapter?.setOnItemClickListener { view, position ->
            val navi = datas[position]
            IntentUtils.openNaviMap(navi.first, navi.third, ctx)
            dismiss()
        }
        if (mNegative != null) {
            findViewById<TextView>(R.id.tv_cancel)?.text = mNegative
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            mNegativeListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            dismiss()
        }
    }

    fun setNegative(negative: CharSequence, listener: DialogInterface.OnClickListener?): BottomNaviDialog {
        mNegative = negative
        mNegativeListener = listener
        return this
    }

    /**
     * Keeps the caller's list itself, and the adapter is built from whichever list is held when
     * initView runs.
     */
    fun setDataArray(array: ArrayList<Triple<String, String, String>>): BottomNaviDialog {
        datas = array
        return this
    }


}
