/*
 * Pager adapter that shows a private copy of the given photos, one zoomable `PhotoView` per page
 * loaded through `GlideImageLoader`. Pages are added to the container when created and removed
 * when destroyed.
 */
package com.garretro.task.adapters

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import com.garretro.base.bean.photo.Photo
import com.garretro.base.imageload.GlideImageLoader
import com.github.chrisbanes.photoview.PhotoView

class ImagePageAdapter(context: Context, photos: ArrayList<Photo>?) : PagerAdapter() {

    private var mContext: Context? = null
    private val mPhotos = ArrayList<Photo>()

    init {
        mContext = context
        mPhotos.clear()
        // Copying means later changes to the caller's list don't alter the page count. A null list
        // gives an empty pager.
        if (photos != null) mPhotos.addAll(photos)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = PhotoView(mContext)
        val photo = mPhotos[position]
        // Prefer the local file; otherwise load from the remote image host
        val url = photo.local ?: "http://images.oss-bucket.example/" + photo.url
        GlideImageLoader.showImage(imageView, url)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
    }

    override fun getCount(): Int {
        return mPhotos.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because `instantiateItem` returns the page view itself as its
        // key.
        return view === `object`
    }
}
