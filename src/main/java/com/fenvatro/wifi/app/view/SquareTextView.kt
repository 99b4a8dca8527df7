/*
 * Text view measured as a square whose side is the smaller of the width and height its parent
 * offers.
 */
package com.fenvatro.wifi.app.view

import android.content.Context
import android.support.annotation.AttrRes
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.View

class SquareTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With 0 as the fallback, an UNSPECIFIED dimension measures as 0, which then wins as the
        // smaller side.
        val width = View.getDefaultSize(0, widthMeasureSpec)
        val height = View.getDefaultSize(0, heightMeasureSpec)
        setMeasuredDimension(width, height)
        var exactWidthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
        var exactHeightSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)

        // Both specs carry the same EXACTLY mode bits, so comparing them compares their sizes. For
        // example, 300 by 200 gives a 200 by 200 square, and the text is laid out inside it.
        if (exactWidthSpec < exactHeightSpec) {
            super.onMeasure(exactWidthSpec, exactWidthSpec)
        } else {
            super.onMeasure(exactHeightSpec, exactHeightSpec)
        }
    }
}
