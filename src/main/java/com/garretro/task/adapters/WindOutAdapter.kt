/*
 * Binds each WindOutLet to an item_wind_gap row, showing its name and a formatted wind-speed and
 * PM2.5 line. A tap on the row's delete icon reports the row's position to the listener registered
 * through setOnDeleteListener.
 */
package com.garretro.task.adapters

import com.garretro.base.adapters.BaseAdapter
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.bean.task.WindOutLet
import com.garretro.task.R
import com.garretro.task.databinding.ItemWindGapBinding

/**
 * 风场和pm25
 */
class WindOutAdapter constructor(datas: List<WindOutLet>) :
    BaseAdapter<WindOutLet, ItemWindGapBinding>(datas) {

    /**
     * Stays null until setOnDeleteListener is called, so delete taps before then do nothing.
     */
    private var mListener: ((position: Int) -> Unit)? = null

    override fun getLayoutId(viewType: Int): Int = R.layout.item_wind_gap

    override fun convertView(holder: BaseViewHolder<ItemWindGapBinding>, data: WindOutLet, position: Int) {
        val binding = holder.binding
        val ctx = binding.root.context
        // The position is the one given when this row was bound.
        binding.ivDelete.setOnClickListener { mListener?.invoke(position) }
        binding.tvName.text = data.name
        // The format string gets the wind speed as its first argument and the PM2.5 value as its
        // second.
        binding.tvWindPm25.text = ctx.getString(
            R.string.format_wind_gap,
            data.windSpeed,
            data.pm25
        )
    }

    fun setOnDeleteListener(listener: (position: Int) -> Unit) {
        mListener = listener
    }
}
