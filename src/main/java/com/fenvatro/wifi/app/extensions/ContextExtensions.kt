/*
 * Context helpers for theme-aware colour and drawable lookup through ResourcesCompat, and for the
 * action bar and status bar heights in pixels. Each height falls back to 0 when it cannot be
 * resolved.
 */
package com.fenvatro.wifi.app.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v4.content.res.ResourcesCompat
import android.util.TypedValue

fun Context.getColorCompat(@ColorRes colorRes: Int, theme: Resources.Theme? = null) = ResourcesCompat.getColor(resources, colorRes, theme)

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int, theme: Resources.Theme? = null): Drawable? = ResourcesCompat.getDrawable(resources, drawableRes, theme)

val Context.actionBarHeight: Int
    get() = TypedValue().let {
        // Resolves the theme's actionBarSize attribute and converts its dimension data to pixels
        // for the current display metrics.
        if (theme.resolveAttribute(android.R.attr.actionBarSize, it, true)) {
            TypedValue.complexToDimensionPixelSize(it.data, resources.displayMetrics)
        } else {
            0
        }
    }

/**
 * getIdentifier returns 0 when the platform has no status_bar_height dimen, which gives 0 here.
 */
val Context.statusBarHeight: Int
    get() = resources.getIdentifier("status_bar_height", "dimen", "android").let { if (it > 0) resources.getDimensionPixelSize(it) else 0 }
