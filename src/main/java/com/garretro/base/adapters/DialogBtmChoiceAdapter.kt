/*
 * Shows string options as rows of a bottom dialog, checks the row whose text equals selectType,
 * and reports row clicks to the listener set through setOnItemClickListener. setSelectType moves
 * the check and redraws every row. The last row gets rounded bottom corners and no divider.
 */
package com.garretro.base.adapters

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.garretro.base.R
import com.garretro.base.databinding.ItemDialogCheckBinding

class DialogBtmChoiceAdapter(val items: Array<String>?,
                             private var selectType: String? = null) : RecyclerView.Adapter<BaseViewHolder<ItemDialogCheckBinding>>() {


    /**
     * Rows are matched by text, so every row whose string equals type is checked.
     */
    fun setSelectType(type: String) {
        selectType = type
        notifyDataSetChanged()
    }

    private var mLambadaListener: ((view: View, position: Int, data: String) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ItemDialogCheckBinding> {
        return BaseViewHolder.create(parent.context, R.layout.item_dialog_check, parent) as BaseViewHolder<ItemDialogCheckBinding>
    }

    override fun getItemCount(): Int {
        // A null array counts as zero rows, so onBindViewHolder is never reached with null items
        // and its !! checks hold.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemDialogCheckBinding>, position: Int) {
        holder.apply {
            if (position == items!!.size - 1) {
                binding.rlParent.setBackgroundResource(R.drawable.sel_dialog_bottom_corn)
            } else {
                binding.rlParent.setBackgroundResource(R.drawable.nor_ffffff_pre_e9ebee)
            }
            if (position == items!!.size - 1) {
                binding.line.visibility = View.GONE
            } else {
                binding.line.visibility = View.VISIBLE
            }
            val data = items!![position]
            binding.rlParent.tag = position
            binding.tvType.text = data
            binding.rlParent.isChecked = data == selectType
            binding.rlParent.setOnClickListener { view ->
                val position = view.tag as Int
                mLambadaListener?.invoke(view, position, data)
            }
            binding.executePendingBindings()
        }
    }

    fun setOnItemClickListener(listener: ((view: View, position: Int, data: String) -> Unit)) {
        mLambadaListener = listener
    }
}
