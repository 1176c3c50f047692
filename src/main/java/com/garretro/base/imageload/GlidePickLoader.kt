package com.garretro.base.imageload

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lzy.imagepicker.loader.ImageLoader

/**
 * The image picker's loader: Glide shows the picked file at the asked size.
 */
class GlidePickLoader : ImageLoader {
    override fun displayImage(activity: Activity, path: String, imageView: ImageView, width: Int, height: Int) {
        Glide.with(activity).load(path).apply(RequestOptions().override(width, height)).into(imageView)
    }
}
