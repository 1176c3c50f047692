/*
 * Binds an array of CharSequence labels into centered text rows of a dialog header list. Clicks
 * are forwarded, with the label turned into a String, to the listener from setOnItemClickListener.
 * Only the last row differs: it gets rounded bottom corners and a hidden divider. Every other row,
 * the first included, gets the plain background.
 */
package com.garretro.base.adapters

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.garretro.base.R
import com.garretro.base.databinding.ItemDialogTextCenterBinding

class DialogHeaderAdapter(private var items: Array<CharSequence>?) : RecyclerView.Adapter<BaseViewHolder<ItemDialogTextCenterBinding>>() {


    private var mLambadaListener: ((view: View, position: Int, data: String) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ItemDialogTextCenterBinding> {
        return BaseViewHolder.create(parent.context, R.layout.item_dialog_text_center, parent) as BaseViewHolder<ItemDialogTextCenterBinding>
    }

    override fun getItemCount(): Int {
        // A null array gives zero rows, so the !! checks in onBindViewHolder are never reached
        // with null.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemDialogTextCenterBinding>,
                                  position: Int) {
        holder.apply {
            if (position == items!!.size - 1) {
                binding.flParent.setBackgroundResource(R.drawable.sel_dialog_bottom_corn)
            } else {
                binding.flParent.setBackgroundResource(R.drawable.nor_ffffff_pre_e9ebee)
            }
            if (position == items!!.size - 1) {
                binding.line.visibility = View.GONE
            } else {
                binding.line.visibility = View.VISIBLE
            }
            val data = items!![position]
            binding.flParent.tag = position
            binding.tvType.text = data
            binding.flParent.setOnClickListener { view ->
                val position = view.tag as Int
                // toString drops any styling on the label, so the listener only ever receives
                // plain text.
                mLambadaListener?.invoke(view, position, data.toString())
            }
            binding.executePendingBindings()
        }
    }

    fun setOnItemClickListener(listener: ((view: View, position: Int, data: String) -> Unit)) {
        mLambadaListener = listener
    }
}
