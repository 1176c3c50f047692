/*
 * Shows a list of SalesMan entries in a vertical list inside a dialog that slides in from the
 * bottom, and reports the tapped entry before closing. The setters store the title, data,
 * preselected choice and listener, and each returns the dialog so calls can be chained. initView
 * reads these stored values to set the title, build the adapter and wire up the close button.
 */
package com.garretro.order.dialog

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView

import com.garretro.base.bean.order.SalesMan
import com.garretro.base.dialogs.BaseDialog
import com.garretro.order.R
import com.garretro.order.adapters.SalesManAdapter

class SalesManDialog constructor(ctx: Context) : BaseDialog(ctx, R.style.DM_Bottom_Animation) {

    private var mAdapter: SalesManAdapter? = null

    /**
     * This single list instance is passed to the adapter; setDatas clears and refills it in place
     * instead of assigning a new list.
     */
    private val mSalesMans: ArrayList<SalesMan> = ArrayList()

    private var mTitleText: String? = null
    private var mListener: ((position: Int, data: SalesMan) -> Unit)? = null

    private var mChoice: String? = null

    override fun getLayoutId(): Int? {
        return R.layout.dialog_sales_man
    }

    override fun initView() {
        mTitleText?.also { title ->
            findViewById<TextView>(R.id.tv_title).text = title
        }
        findViewById<RecyclerView>(R.id.rv_seller).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_seller).setHasFixedSize(true)
        mAdapter = SalesManAdapter(mSalesMans).apply {
            setSelectId(mChoice)
            // The listener runs before dismiss(); with no listener set, a tap only closes the
            // dialog.
            setOnItemClickListener { _, position, data ->
                mListener?.invoke(position, data)
                dismiss()
            }
        }
        findViewById<RecyclerView>(R.id.rv_seller).adapter = mAdapter
        findViewById<ImageView>(R.id.iv_colse).setOnClickListener { dismiss() }
    }

    fun setTitleText(title: String): SalesManDialog {
        this.mTitleText = title
        return this
    }

    fun setDatas(datas: List<SalesMan>): SalesManDialog {
        mSalesMans.clear()
        mSalesMans.addAll(datas)
        return this
    }

    fun setChoiceItem(choice: String?): SalesManDialog {
        this.mChoice = choice
        mAdapter?.setSelectId(mChoice)
        return this
    }

    fun setOnItemClickListener(listener: (position: Int, data: SalesMan) -> Unit): SalesManDialog {
        this.mListener = listener
        return this
    }
}
