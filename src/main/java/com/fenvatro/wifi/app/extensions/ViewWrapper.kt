/*
 * Exposes a view's layout-params height and width as properties named by HEIGHT and WIDTH. @Keep
 * stops shrinking tools from removing or renaming the accessors, which lookup by those names
 * needs.
 */
package com.fenvatro.wifi.app.extensions

import android.support.annotation.Keep
import android.view.View

@Keep
class ViewWrapper(private val target: View) {

    companion object {
        const val HEIGHT = "height"
        const val WIDTH = "width"
    }

    // 获取高度
    var height: Int
        get() = target.layoutParams.height
        // 改变高度
        set(height) {
            // Changing layoutParams alone does not resize the view, so requestLayout makes the new
            // size take effect. The view must already have layout params.
            target.layoutParams.height = height
            target.requestLayout()
        }

    // 获取宽度
    var width: Int
        get() = target.layoutParams.width
        // 改变宽度
        set(width) {
            target.layoutParams.width = width
            target.requestLayout()
        }

}
