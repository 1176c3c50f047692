/*
 * Lists navigation entries as centered text rows that together form one rounded card in a dialog.
 * Each entry is a triple, and only its second value is shown. Backgrounds are chosen by position
 * so the rows read as a single block. A click reports only the view and its position, leaving the
 * caller to look up the triple.
 */
package com.garretro.base.adapters

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.garretro.base.R
import com.garretro.base.databinding.ItemDialogTextCenterBinding

class DialogNaviAdapter(private var items: ArrayList<Triple<String, String, String>>) : RecyclerView.Adapter<BaseViewHolder<ItemDialogTextCenterBinding>>() {


    private var mLambadaListener: ((view: View, position: Int) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ItemDialogTextCenterBinding> {
        return BaseViewHolder.create(parent.context, R.layout.item_dialog_text_center, parent) as BaseViewHolder<ItemDialogTextCenterBinding>
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemDialogTextCenterBinding>,
                                  position: Int) {
        holder.apply {
            // With three items, row 0 gets top corners, row 1 the plain background and row 2
            // bottom corners. A single item gets the fully round shape instead.
            if (position == 0) {
                if (items.size > 1) {
                    binding.flParent.setBackgroundResource(R.drawable.sel_dialog_top_corn)
                } else {
                    binding.flParent.setBackgroundResource(R.drawable.sel_dialog_round)
                }
            } else if (position == items.size - 1) {
                binding.flParent.setBackgroundResource(R.drawable.sel_dialog_bottom_corn)
            } else {
                binding.flParent.setBackgroundResource(R.drawable.nor_ffffff_pre_e9ebee)
            }
            // This is the same test as position == items.size - 1, so every row except the last
            // keeps its divider.
            if (position + 1 == items.size) {
                binding.line.visibility = View.GONE
            } else {
                binding.line.visibility = View.VISIBLE
            }
            binding.flParent.tag = position
            val data = items[position]
            binding.tvType.text = data.second
            binding.flParent.setOnClickListener { view ->
                val position = view.tag as Int
                mLambadaListener?.invoke(view, position)
            }
        }
    }

    fun setOnItemClickListener(listener: ((view: View, position: Int) -> Unit)) {
        mLambadaListener = listener
    }


}
