/*
 * Fills a bottom dialog list with one text row per entry in items. The last row gets the
 * bottom-corner background and hides its divider. Every other row uses the pressed-state
 * background and shows the divider. A row click sends the view, the position stored in the row's
 * tag and the row text to the listener, if one is set.
 */
package com.garretro.base.adapters

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.garretro.base.R
import com.garretro.base.databinding.ItemDialogTextLeftBinding

class DialogBtmAdapter(private var items: Array<CharSequence>?) :
        RecyclerView.Adapter<BaseViewHolder<ItemDialogTextLeftBinding>>() {


    private var mLambadaListener: ((view: View, position: Int, data: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ItemDialogTextLeftBinding> {
        return BaseViewHolder.create(parent.context, R.layout.item_dialog_text_left, parent) as BaseViewHolder<ItemDialogTextLeftBinding>
    }

    override fun getItemCount(): Int {
        // Null items gives zero rows, so onBindViewHolder's items!! is reached only when items is
        // non-null.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemDialogTextLeftBinding>, position: Int) {

        val binding = holder.binding

        // 设置背景
        if (position == items!!.size - 1) {
            holder.binding.flParent.setBackgroundResource(R.drawable.sel_dialog_bottom_corn)
        } else {
            holder.binding.flParent.setBackgroundResource(R.drawable.nor_ffffff_pre_e9ebee)
        }

        // 分割线
        if (position == items!!.size - 1) {
            binding.line.visibility = View.GONE
        } else {
            binding.line.visibility = View.VISIBLE
        }

        // 设置数据
        val data = items!![position]

        with(binding) {
            // The position is stored in the tag, and the click handler reads it back from there.
            flParent.tag = position
            tvType.text = data
            // A new listener is set on every bind, replacing the one from the row's previous item,
            // and it captures this row's data.
            flParent.setOnClickListener { view ->
                val tagPosition = view.tag as Int
                mLambadaListener?.invoke(view, tagPosition, data.toString())
            }
        }

        binding.executePendingBindings()
    }

    /**
     * Can be set after rows are bound, since each click reads the field when it happens.
     */
    fun setOnItemClickListener(listener: (view: View, position: Int, data: String) -> Unit) {
        this.mLambadaListener = listener
    }
}
