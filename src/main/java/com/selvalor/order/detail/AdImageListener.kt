package com.selvalor.order.detail

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Sizes the completion pop-up's ad image to the picture: the view's height follows the bitmap's
 * aspect ratio at the view's width.
 */
class AdImageListener(private val imageView: ImageView) : RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        val layoutParams = imageView.layoutParams
        val width = if (imageView.width > 0) imageView.width else layoutParams?.width ?: 0
        if (resource != null && resource.width > 0 && width > 0 && layoutParams != null) {
            layoutParams.height = width * resource.height / resource.width
            imageView.layoutParams = layoutParams
        }
        return false
    }
}
