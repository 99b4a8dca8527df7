/*
 * Binds images to views: one helper replaces only the left compound drawable of a TextView, and
 * the other loads a url or uri into an ImageView through a GlideManager request. loadImage shows
 * the placeholder directly when there is nothing to load. Otherwise it builds one transformation
 * chain from the view's scale type plus an optional circle or rounded-corner crop, and caches
 * every variant on disk.
 */
package com.fenvatro.wifi.b.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.fenvatro.wifi.app.extensions.getDrawableCompat
import com.fenvatro.wifi.dependencies.glide.GlideManager
import org.jetbrains.anko.dip

object ImageLoadKt {

    @JvmStatic
    fun setLeftIconRes(textView: TextView, res: Int) {
        // compoundDrawables is ordered left, top, right, bottom, so indices 1 to 3 keep the other
        // three icons while the left one is replaced at its intrinsic size.
        val drawables = textView.compoundDrawables
        textView.setCompoundDrawablesWithIntrinsicBounds(textView.context.getDrawableCompat(res), drawables[1], drawables[2], drawables[3])
    }

    @JvmStatic
    fun loadImage(
        imageView: ImageView, url: String?, uri: Uri?, placeholder: Drawable?,
        circle: Boolean, cornerRadius: Int
    ) {
        if (url.isNullOrBlank() && uri == null && placeholder != null) {
            imageView.setImageDrawable(placeholder)
            return
        }
        val context = imageView.context
        // A non-blank url wins over the uri; without either there is nothing to load
        val glide = GlideManager.with(context).run {
            if (url != null && url.isNotBlank()) load(url) else load(uri ?: return)
        }
        // The same drawable serves while loading, on failure and for a null model, so the view
        // never goes blank.
        if (placeholder != null) {
            glide.placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
        }

        val transformations = mutableListOf<Transformation<Bitmap>>()

        // Setting a transform replaces the scaleType-based one Glide would otherwise pick, so the
        // scale step is added explicitly and first; the crop then rounds the already-scaled
        // bitmap.
        transformations += when (imageView.scaleType) {
            ImageView.ScaleType.CENTER_CROP -> CenterCrop()
            ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
            else -> FitCenter()
        }

        when {
            // circle takes precedence over cornerRadius; cornerRadius is in dp, so 8 becomes 24 px
            // at density 3, and 0 or less adds no rounding.
            circle -> transformations += CircleCrop()
            cornerRadius > 0 -> transformations += RoundedCorners(context.dip(cornerRadius))
        }

        glide.transform(MultiTransformation(transformations))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }
}
