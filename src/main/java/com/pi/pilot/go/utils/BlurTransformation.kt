/*
 * Glide bitmap transformation that blurs every image through ImageUtils.blurBitmap with a fixed
 * argument, ignoring the pool and the requested output size.
 */
package com.pi.pilot.go.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BlurTransformation(private val context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return ImageUtils.blurBitmap(context, toTransform, 25f)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Constant key bytes make Glide treat every instance as one transformation when caching
        // results.
        messageDigest.update("com.pi.pilot.go.utils.BlurTransformation.25".toByteArray(Charsets.UTF_8))
    }
}
