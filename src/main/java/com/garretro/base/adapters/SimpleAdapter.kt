/*
 * Base for RecyclerView adapters over a replaceable list; subclasses provide the binding, and
 * setNewDatas swaps the list and redraws every row.
 */
package com.garretro.base.adapters

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView

abstract class SimpleAdapter<T, B : ViewDataBinding>(
    @get:JvmName("datas") @set:JvmName("assignDatas") protected var datas: List<T>
) :
    RecyclerView.Adapter<BaseViewHolder<B>>() {
    protected fun getDatas(): List<T> {
        return datas
    }

    protected fun setDatas(datas: List<T>) {
        this.datas = datas
    }

    override fun getItemCount(): Int = datas.size

    open fun getItem(position: Int): T = datas[position]

    fun setNewDatas(datas: List<T>) {
        this.datas = datas
        notifyDataSetChanged()
    }
}
