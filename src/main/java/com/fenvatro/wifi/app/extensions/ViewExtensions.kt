/*
 * Adds View helpers for delayed lambdas, visibility changes, height changes and property-animation
 * wrapping.
 */
package com.fenvatro.wifi.app.extensions

import android.view.View
import android.view.ViewGroup

/**
 * 延迟执行代码块
 */
fun View.postDelayed(delayMillis: Long, action: () -> Unit): Boolean {
    val functionRunnable = FunctionRunnable(action)
    return postDelayed(functionRunnable, delayMillis)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.setHeight(height: Int) {
    layoutParams.height = height
    // Assigning layoutParams back makes the view register the new height.
    layoutParams = layoutParams
    requestLayout()
}

/**
 * 属性动画
 */
fun View.wrapForPropertyAnimation() = ViewWrapper(this)
