/*
 * Maps each review result to a display label, a text color resource and a background drawable
 * resource.
 */
package com.garretro.base.bean.enmu

import com.garretro.base.R

enum class ActiveResult(val type: String, val textColor: Int, val background: Int) {
    PENDING_REVIEW("待审核", R.color.color_FFB540, R.drawable.shape_19ffb540),
    QUALIFIED("合格", R.color.color_2CB380, R.drawable.shape_192cb380),
    FAILED("不合格", R.color.color_FF6E69, R.drawable.shape_19ff6e69),
    /**
     * Shares its color and background with PENDING_REVIEW, so the two look alike on screen.
     */
    RECTIFIED("待整改", R.color.color_FFB540, R.drawable.shape_19ffb540);
}
