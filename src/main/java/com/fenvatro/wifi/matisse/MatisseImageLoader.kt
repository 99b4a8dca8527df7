/*
 * Matisse image engine backed by GlideManager requests. Thumbnails, GIF thumbnails included,
 * decode as bitmaps with a placeholder and are center-cropped to a resize by resize square. Full
 * images load at resizeX by resizeY with high priority: as a bitmap from loadImage and as an
 * animated GIF from loadGifImage.
 */
package com.fenvatro.wifi.matisse

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.fenvatro.wifi.dependencies.glide.GlideManager
import com.zhihu.matisse.engine.ImageEngine

object MatisseImageLoader : ImageEngine {

    override fun loadThumbnail(
        context: Context,
        resize: Int,
        placeholder: Drawable,
        imageView: ImageView,
        uri: Uri
    ) {
        GlideManager.with(context)
            .asBitmap()
            .load(uri)
            .placeholder(placeholder)
            .override(resize, resize)
            .centerCrop()
            .into(imageView)
    }

    override fun loadGifImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        GlideManager.with(context)
            .asGif()
            .load(uri)
            .override(resizeX, resizeY)
            .priority(Priority.HIGH)
            .into(imageView)
    }

    /**
     * asBitmap decodes only a still frame, so GIF thumbnails do not animate.
     */
    override fun loadGifThumbnail(
        context: Context,
        resize: Int,
        placeholder: Drawable,
        imageView: ImageView,
        uri: Uri
    ) {
        GlideManager.with(context)
            .asBitmap()
            .load(uri)
            .placeholder(placeholder)
            .override(resize, resize)
            .centerCrop()
            .into(imageView)
    }

    override fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        GlideManager.with(context)
            .asBitmap()
            .load(uri)
            .override(resizeX, resizeY)
            .priority(Priority.HIGH)
            .into(imageView)
    }

    /**
     * Reporting GIF support lets animated files go through loadGifImage.
     */
    override fun supportAnimatedGif(): Boolean {
        return true
    }
}
