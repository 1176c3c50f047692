/*
 * A single row that shows a product name on the left and its count on the right. Both text views
 * are built in code with the same color and a 15sp size when the view is constructed. Callers then
 * fill them through setProduct and setCount. The name takes whatever width the count leaves and
 * ends in an ellipsis when it does not fit.
 */
package com.garretro.base.widgets.product

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.garretro.base.R
import org.jetbrains.anko.dip

class HomeProductItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The count view gets this id so that the name view's LEFT_OF rule can refer to it;
         * RelativeLayout resolves such rules only among its own children.
         */
        const val ID_COUNT = 1
    }

    private var tvCount: TextView? = null
    private var tvProduct: TextView? = null

    init {
        initView()
    }

    private fun initView() {
        val color = ContextCompat.getColor(context, R.color.color_43495E)
        tvCount = TextView(context)
        tvCount?.id = ID_COUNT
        var params: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        // This margin keeps 18dp of space between the end of the name and the count.
        params.leftMargin = context.dip(18)
        tvCount?.layoutParams = params
        tvCount?.setTextColor(color)
        tvCount?.textSize = 15F
        tvProduct = TextView(context)
        tvProduct!!.ellipsize = TextUtils.TruncateAt.END
        tvProduct!!.maxLines = 1
        tvProduct!!.setSingleLine(true)
        params =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // The name is MATCH_PARENT, but LEFT_OF limits it to the space before the count, so a long
        // name is cut with an ellipsis instead of running under the count.
        params.addRule(RelativeLayout.LEFT_OF, ID_COUNT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        tvProduct?.layoutParams = params
        tvProduct?.setTextColor(color)
        tvProduct?.textSize = 15F
        addView(tvProduct)
        addView(tvCount)
    }

    fun setProduct(name: String) {
        tvProduct?.text = name
    }

    fun setCount(count: Int) {
        // The count is passed as the argument to the x_count format string rather than shown as a
        // bare number.
        tvCount?.text = context.getString(R.string.x_count, count)
    }

}
