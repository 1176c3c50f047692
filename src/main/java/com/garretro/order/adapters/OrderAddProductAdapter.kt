/*
 * Lists editable products for an order, followed by one extra footer row. The base adapter asks
 * getItemCount, getItemViewType and getItem to build the rows, and convertView wires up the count
 * buttons, the delete button and the cost field on product rows. Edits are written straight into
 * the RecommendProduct objects, and each change fires the cost listener so the owner can recompute
 * totals. Delete only passes the position to the owner, which performs the removal itself.
 */
package com.garretro.order.adapters

import android.databinding.ViewDataBinding
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import com.garretro.base.adapters.BaseAdapter
import com.garretro.base.adapters.BaseViewHolder
import com.garretro.base.bean.task.RecommendProduct
import com.garretro.base.utils.ToastHelper
import com.garretro.order.R
import com.garretro.order.databinding.ItemAddProductBinding
import com.garretro.order.helper.OrderHelper

class OrderAddProductAdapter(datas: List<RecommendProduct>) :
        BaseAdapter<RecommendProduct, ViewDataBinding>(datas) {

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_END = 1
        /**
         * The most digits kept after the decimal point in the cost field.
         */
        const val DECIMAL_DIGITS = 2
    }

    /**
     * Receives the tapped row's position; this adapter does not remove anything itself.
     */
    private var mListener: ((Int) -> Unit)? = null
    private var mCostListener: (() -> Unit)? = null

    override fun getLayoutId(viewType: Int): Int =
            if (viewType == TYPE_NORMAL) R.layout.item_add_product else R.layout.item_add_product_bottom

    override fun convertView(holder: BaseViewHolder<ViewDataBinding>, data: RecommendProduct, position: Int) {
        val mBinding = holder.binding
        val context = holder.binding.root.context
        // Only product rows inflate this binding, so the footer row fails this check and is left
        // as inflated.
        if (mBinding is ItemAddProductBinding) {
            mBinding.ivDelete.setOnClickListener {
                mListener?.invoke(position)
                mCostListener?.invoke()
            }
            mBinding.ivLess.setOnClickListener {
                // There is no floor check here: setIvLessEnable runs after every change and on
                // bind, and it disables this button once the count reaches 1.
                data.productCount -= 1
                mBinding.tvCount.text = data.productCount.toString()
                this@OrderAddProductAdapter.setIvLessEnable(mBinding.ivLess, data.productCount)
                mCostListener?.invoke()
            }

            mBinding.ivAdd.setOnClickListener {
                // Caps the count at 200; tapping add at 200 shows a toast and leaves the count
                // unchanged.
                if (data.productCount < 200) {
                    data.productCount += 1
                    mBinding.tvCount.text = data.productCount.toString()
                    this@OrderAddProductAdapter.setIvLessEnable(mBinding.ivLess, data.productCount)
                    mCostListener?.invoke()
                } else ToastHelper.showMessage(context, R.string.max_count_product_toast)
            }

            mBinding.tvCount.text = data.productCount.toString()
            mBinding.tvName.text = data.productModelStr
            // A recycled view still carries the previous row's watcher in its tag. Removing it
            // before setText keeps the programmatic text from firing that watcher and writing into
            // the wrong product.
            val oldTextWatcher = mBinding.etCost.tag as? TextWatcher
            if (oldTextWatcher != null) mBinding.etCost.removeTextChangedListener(oldTextWatcher)
            mBinding.etCost.tag = null
            mBinding.etCost.setText(OrderHelper.formatCost(data.relCost))
            val newTextWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s ?: return
                    var temp = s.toString()
                    if (temp.contains(".")){
                        // Cuts the text to two decimals. For "12.345" the dot is at index 2 and
                        // lastIndex is 5; since 5-2=3 > 2, the text becomes substring(0,5) =
                        // "12.34". That setText runs this watcher again with the shorter text.
                        val end = temp.lastIndex-temp.indexOf(".") > DECIMAL_DIGITS
                        if(end) {
                            temp = temp.substring(0, temp.indexOf(".")+ DECIMAL_DIGITS+1)
                            mBinding.etCost.setText(temp)
                            mBinding.etCost.setSelection(temp.length)
                        }
                    }

                    // Puts a leading zero before a bare decimal, so ".5" becomes "0.5".
                    if (temp.trim().startsWith(".")){
                        temp = "0${temp.trim()}"
                        mBinding.etCost.setText(temp)
                        mBinding.etCost.setSelection(temp.length)
                    }

                    val inputCostStr = OrderHelper.formatCost(temp)


                    // If verifyCost rejects the text against perCost, the field is reset to the
                    // last accepted relCost and the cost listener is not fired.
                    val verify = OrderHelper.verifyCost(temp, data.perCost)
                    if (!verify) {
                        ToastHelper.showMessage(context, R.string.cost_over)
                        val relCostStr = OrderHelper.formatCost(data.relCost)
                        mBinding.etCost.setText(relCostStr)
                        mBinding.etCost.setSelection(relCostStr.length)
                        return
                    }
                    // The accepted cost is stored in its formatCost form, not as raw input.
                    data.relCost = inputCostStr
                    mCostListener?.invoke()
                }
            }
            mBinding.etCost.tag = newTextWatcher
            mBinding.etCost.addTextChangedListener(newTextWatcher)

            // Gaining focus clears the field for fresh input, and that empty text also passes
            // through the watcher. Losing focus shows the stored relCost again, so text that was
            // never accepted is dropped.
            mBinding.etCost.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) mBinding.etCost.setText("")
                else mBinding.etCost.setText(OrderHelper.formatCost(data.relCost))
            }

            setIvLessEnable(mBinding.ivLess, data.productCount)
        }
    }

    /**
     * One extra position for the footer row.
     */
    override fun getItemCount(): Int = super.getItemCount() + 1

    /**
     * Only the footer view type answers true.
     */
    override fun isEnabled(viewType: Int): Boolean = viewType == TYPE_END

    /**
     * The position equal to the data size is the footer, which gets a blank RecommendProduct. With
     * no data at all, the single position is the footer.
     */
    override fun getItem(position: Int): RecommendProduct =
            if (getDatas().isNullOrEmpty() || position == getDatas().size) RecommendProduct()
            else getDatas()[position]

    /**
     * The last position is the footer: with 3 products, itemCount is 4 and position 3 is TYPE_END.
     */
    override fun getItemViewType(position: Int): Int =
            if (position == itemCount - 1) TYPE_END else TYPE_NORMAL

    /**
     * The minus button is disabled at a count of 1 or less.
     */
    private fun setIvLessEnable(iv: ImageView, count: Int) {
        if (count <= 1) iv.isEnabled = false
        else iv.isEnabled = true
    }

    fun setOnDeleteListener(listener: (Int) -> Unit) {
        mListener = listener
    }

    fun setCostChangeListener(listener: () -> Unit) {
        mCostListener = listener
    }
}
