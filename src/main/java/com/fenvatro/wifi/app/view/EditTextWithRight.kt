/*
 * Shows a stored right-hand drawable on an edit text only while the field has focus and holds
 * text, and reports taps on the area where it sits. The drawable from the layout is kept in
 * rightDrawable. updateRightDrawable restores or removes it after inflation, on each text change
 * and on each focus change. setCompoundDrawablesWithIntrinsicBounds shifts it left by
 * rightDrawablePadding, and onTouchEvent uses the same padding to find the tap area.
 */
package com.fenvatro.wifi.app.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.annotation.AttrRes
import android.support.annotation.CallSuper
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.util.AttributeSet
import android.view.MotionEvent
import com.fenvatro.wifi.app.extensions.EmptyTextWatcher
import com.fenvatro.wifi.R

/**
 * 右侧带有 Drawable 的 EditText，且点击右侧的 Drawbale 可监听该次点击。
 *
 */
open class EditTextWithRight @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = android.support.design.R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Taken from the right compound drawable at construction. It is kept even while no right
     * drawable is shown, so updateRightDrawable can put it back. A new value appears at the next
     * update.
     */
    var rightDrawable: Drawable? = compoundDrawables[2]
    var rightDrawablePadding: Int = 0

    private var onRightDrawableClickListener: ((EditTextWithRight) -> Unit)? = null

    fun setOnRightDrawableClickListener(listener: (EditTextWithRight) -> Unit) { onRightDrawableClickListener = listener }

    init {
        // Reads right_drawable_padding in pixels, with 0 when it is unset. It has to be set before
        // onFinishInflate, because the first update uses it for the drawable bounds.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithRight, defStyleAttr, 0)
        // first attribute of the EditTextWithRight styleable: padding of the right drawable
        val rightPadding = typedArray.getDimensionPixelSize(R.styleable.EditTextWithRight_right_drawable_padding, 0)
        typedArray.recycle()

        rightDrawablePadding = rightPadding
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                updateRightDrawable()
            }
        })

        // Applies the rule once, so a field that starts empty or unfocused hides the drawable
        // before any text changes.
        updateRightDrawable()
    }

    @CallSuper
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)

        updateRightDrawable()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the finger lift is checked, and the event still goes to super afterwards, so normal
        // caret and focus handling keeps working.
        if (rightDrawable != null && event.action == MotionEvent.ACTION_UP) {
            val rawX = event.rawX.toInt()
            val rawY = event.rawY.toInt()
            val bounds = Rect()
            getGlobalVisibleRect(bounds)
            // The tap area runs from the visible right edge minus the drawable width, twice the
            // padding and paddingRight, to that edge plus the padding minus paddingRight. For
            // example, right 1000, width 48, padding 10 and paddingRight 20 give 912 to 990, which
            // is compared with the raw touch coordinates.
            bounds.left = bounds.right - rightDrawable!!.intrinsicWidth - rightDrawablePadding * 2 - paddingRight
            bounds.right = bounds.right + rightDrawablePadding - paddingRight
            if (bounds.contains(rawX, rawY)) {
                onRightDrawableClickListener?.invoke(this)
            }
        }

        return super.onTouchEvent(event)
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        left?.setBounds(0, 0, left.intrinsicWidth, left.intrinsicHeight)
        top?.setBounds(0, 0, top.intrinsicWidth, top.intrinsicHeight)
        // Bounds run from -padding to width - padding, so the right drawable is drawn padding
        // pixels further left than its slot.
        right?.setBounds(-rightDrawablePadding, 0, right.intrinsicWidth - rightDrawablePadding, right.intrinsicHeight)
        bottom?.setBounds(0, 0, bottom.intrinsicWidth, bottom.intrinsicHeight)
        setCompoundDrawables(left, top, right, bottom)
    }

    private fun updateRightDrawable() {
        // Shown only when both conditions hold. Passing null hides it, while the drawable itself
        // stays in rightDrawable.
        if (length() > 0 && hasFocus()) {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], rightDrawable,
                    compoundDrawables[3])
        } else {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3])
        }
    }
}
