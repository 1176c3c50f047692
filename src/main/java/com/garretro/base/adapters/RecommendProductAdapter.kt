/*
 * Binds recommended products as rows with a quantity counter and a delete icon. Count changes are
 * written straight into each RecommendProduct, so the caller's objects hold the chosen amounts. A
 * delete tap is only reported to the listener from setOnDeleteListener; removing the item and
 * refreshing the list are left to the caller.
 */
package com.garretro.base.adapters

import android.widget.ImageView

import com.garretro.base.R
import com.garretro.base.bean.task.RecommendProduct
import com.garretro.base.databinding.ItemRecommendProductBinding
import com.garretro.base.utils.ToastHelper

class RecommendProductAdapter(datas: MutableList<RecommendProduct>) :
        BaseAdapter<RecommendProduct, ItemRecommendProductBinding>(datas) {

    private var mListener: ((position: Int) -> Unit)? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_recommend_product
    }

    override fun convertView(holder: BaseViewHolder<ItemRecommendProductBinding>, data: RecommendProduct,
                             position: Int) {
        val mBinding = holder.binding
        val context = holder.binding.root.context

        mBinding.ivDelete.setOnClickListener {
            // Reports the position captured when this row was bound.
            mListener?.invoke(position)
        }
        mBinding.ivLess.setOnClickListener {
            --data.productCount
            mBinding.tvCount.text = data.productCount.toString()
            setIvLessEnable(mBinding.ivLess, data.productCount)
        }
        mBinding.ivAdd.setOnClickListener {
            // The count is capped at 200; at the cap a toast is shown and the count stays
            // unchanged.
            if (data.productCount < 200) {
                ++data.productCount
                mBinding.tvCount.text = data.productCount.toString()
                setIvLessEnable(mBinding.ivLess, data.productCount)
            } else {
                ToastHelper.showMessage(context, R.string.max_count_product_toast)
            }
        }
        // These values are set on every bind because a recycled holder still shows the previous
        // product's count and name.
        mBinding.tvCount.text = data.productCount.toString()
        mBinding.tvName.text = data.productModelStr
        setIvLessEnable(mBinding.ivLess, data.productCount)
    }

    // The decrease button is only usable while more than one item is selected
    private fun setIvLessEnable(iv: ImageView, count: Int) {
        iv.isEnabled = count > 1
    }

    fun setOnDeleteListener(listener: ((position: Int) -> Unit)) {
        mListener = listener
    }
}
