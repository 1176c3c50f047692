/*
 * Loads url into the view with Glide, scoped to the view's context.
 */
package com.garretro.base.imageload

import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideImageLoader {
    @JvmStatic
    fun showImage(imageView: ImageView, url: String?) {
        Glide.with(imageView.context).load(url).into(imageView)
    }
}
