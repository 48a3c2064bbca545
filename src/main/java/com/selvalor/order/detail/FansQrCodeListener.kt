package com.selvalor.order.detail

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref

/**
 * Keeps the loaded fans-group QR code bitmap, so the pop-up's confirm button can save it. Glide
 * still puts the image into the view.
 */
class FansQrCodeListener(
    private val bitmapRef: Ref.ObjectRef<Bitmap>,
    private val imageView: ImageView
) : RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        bitmapRef.element = resource
        return false
    }
}
