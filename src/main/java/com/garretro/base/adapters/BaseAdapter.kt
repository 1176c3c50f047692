/*
 * A RecyclerView adapter base on top of SimpleAdapter. It creates data-bound view holders and
 * leaves row content to subclasses through convertView. Click and long-click listeners are
 * attached once per holder. Subclasses give the layout for each view type and may turn listeners
 * off per type through isEnabled. The listeners read the holder's position at click time, so a
 * moved row reports where it is now.
 */
package com.garretro.base.adapters

import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup

import com.garretro.base.base.BaseViewModel
import com.garretro.base.interfaces.OnItemClickListener
import com.garretro.base.interfaces.OnItemLongClickListener

/**
 * 提供recyclerview处理item点击、长按事件的方案
 */

abstract class BaseAdapter<T, B : ViewDataBinding> : SimpleAdapter<T, B> {

    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnItemLongClickListener: OnItemLongClickListener? = null

    private var viewModel: BaseViewModel? = null

    constructor(datas: List<T>) : super(datas)

    constructor(datas: List<T>, viewModel: BaseViewModel) : super(datas) {
        this.viewModel = viewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<B> {
        // Listeners are attached at creation, not at bind, so each holder gets them once and keeps
        // them when recycled.
        val viewHolder = BaseViewHolder.create(parent.context, getLayoutId(viewType), parent) as BaseViewHolder<B>
        setListener(parent, viewHolder, viewType)
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<B>, position: Int) {
        convertView(holder, getItem(position), position)
        // Applies binding changes right away so a recycled row does not briefly show its previous
        // item.
        holder.binding.executePendingBindings()
    }

    abstract fun getLayoutId(viewType: Int): Int

    protected open fun isEnabled(viewType: Int): Boolean {
        return true
    }

    abstract fun convertView(holder: BaseViewHolder<B>, data: T, position: Int)


    private fun setListener(parent: ViewGroup, viewHolder: BaseViewHolder<B>, viewType: Int) {
        // For a disabled view type no listeners are set, so those rows do not react to clicks.
        if (!isEnabled(viewType)) return
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Read at click time; during layout changes this can be RecyclerView.NO_POSITION
                // (-1), which is passed through as is.
                val position = viewHolder.adapterPosition
                mOnItemClickListener?.onItemClick(v, viewHolder, position)
            }
        })

        viewHolder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                // Returning false when no listener is set leaves the long press unconsumed.
                return if (mOnItemLongClickListener != null) {
                    val position = viewHolder.adapterPosition
                    mOnItemLongClickListener!!.onItemLongClick(v, viewHolder, position)
                } else false
            }
        })
    }

    /**
     * Can be set at any time, because the click handler reads the field on every click.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener
    }
}
