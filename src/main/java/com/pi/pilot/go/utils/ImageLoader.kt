/*
 * Wraps Glide requests that load images either into a returned Bitmap or into an ImageView. The
 * Bitmap loaders call submit().get(), which blocks the caller until decoding finishes, so they
 * belong on a background thread. The view loaders differ in caching. Blurred loads skip the memory
 * cache, byte loads skip the disk cache, and the signature variants add a key so that a new sign
 * forces a fresh load.
 */
package com.pi.pilot.go.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

/**
 * The disk cache keeps both the source and the decoded result. On failure get() throws instead of
 * returning the error resource, because placeholder and error only show on view targets.
 */
fun loadBitmap(context: Context, url: String, defaultRes: Int): Bitmap {
    return Glide.with(context)
        .asBitmap()
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(defaultRes)
        .error(defaultRes)
        .submit().get()
}

/**
 * The image is scaled to fit inside width by height and keeps its aspect ratio, so a 400x200
 * source with 100x100 gives 100x50. Only the transformed result is written to disk.
 */
fun loadResizedBitmap(context: Context, url: String, defaultRes: Int, width: Int, height: Int): Bitmap {
    return Glide.with(context)
        .asBitmap()
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .placeholder(defaultRes)
        .fitCenter()
        .error(defaultRes)
        .submit(width, height).get()
}

/**
 * The memory cache is bypassed, so each display reads the blurred result from the disk cache or
 * the source again.
 */
fun loadBlurredUri(imageView: ImageView, url: Uri?) {
    Glide.with(imageView.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(true)
        .apply(RequestOptions.bitmapTransform(BlurTransformation(imageView.context)))
        .into(imageView)
}

fun loadBlurredUrl(imageView: ImageView, url: String?) {
    Glide.with(imageView.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(true)
        .apply(RequestOptions.bitmapTransform(BlurTransformation(imageView.context)))
        .into(imageView)
}

/**
 * Exceptions thrown while building or starting the request are ignored, which leaves the view
 * unchanged.
 */
fun loadUri(imageView: ImageView, defaultRes: Int, url: Uri?) {
    try {
        Glide.with(imageView.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(defaultRes)
            .error(defaultRes)
            .into(imageView)
    } catch (e: Exception) {
    }
}

fun loadUrl(imageView: ImageView, defaultRes: Int, url: String?) {
    try {
        Glide.with(imageView.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(defaultRes)
            .error(defaultRes)
            .into(imageView)
    } catch (e: Exception) {
    }
}

/**
 * Nothing is cached on disk, so each call decodes the bytes again.
 */
fun loadBytes(imageView: ImageView, data: ByteArray?) {
    try {
        Glide.with(imageView.context)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .load(data)
            .into(imageView)
    } catch (e: Exception) {
    }
}

/**
 * The sign string becomes part of the cache key, so a new value bypasses entries cached earlier
 * for the same uri.
 */
fun loadUriWithSignature(imageView: ImageView, defaultRes: Int, uri: Uri?, sign: String) {
    try {
        Glide.with(imageView.context)
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(ObjectKey(sign))
            .placeholder(defaultRes)
            .error(defaultRes)
            .into(imageView)
    } catch (e: Exception) {
    }
}

fun loadUrlWithSignature(imageView: ImageView, defaultRes: Int, url: String?, sign: String) {
    try {
        Glide.with(imageView.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(ObjectKey(sign))
            .placeholder(defaultRes)
            .error(defaultRes)
            .into(imageView)
    } catch (e: Exception) {
    }
}
