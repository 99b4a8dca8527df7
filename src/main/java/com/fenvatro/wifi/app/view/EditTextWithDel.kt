package com.fenvatro.wifi.app.view

import android.content.Context
import android.support.annotation.AttrRes
import android.support.design.R
import android.util.AttributeSet
import com.fenvatro.wifi.app.extensions.getDrawableCompat
import org.jetbrains.anko.dip

/**
 * 带有删除按钮的编辑框
 */
class EditTextWithDel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = R.attr.editTextStyle) : EditTextWithRight(context, attrs, defStyleAttr) {


    init {
        // Set before the padding check below, so that check sees any padding already applied.
        rightDrawable = context.getDrawableCompat(com.fenvatro.wifi.R.drawable.ic_delete)

        //设置编辑框右侧间距，如果没有设置过则默认为 5dp
        this.rightDrawablePadding = when (rightDrawablePadding) {
            // Zero is treated as unset and replaced with 5dp.
            0 -> context.dip(5)
            else -> rightDrawablePadding
        }

        // Tapping the right icon clears all input.
        setOnRightDrawableClickListener { view ->

            view.setText("")
        }
    }


}
