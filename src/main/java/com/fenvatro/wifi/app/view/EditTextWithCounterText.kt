package com.fenvatro.wifi.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.InputFilter
import android.text.TextPaint
import android.util.AttributeSet
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.EmptyTextWatcher
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

/**
 * 带有计数文本的编辑框，一般用于限制长度的多行输入
 * 单行输入的应用场景应该少一些
 */
class EditTextWithCounterText : AppCompatEditText {


    private val androidNamespace = "http://schemas.android.com/apk/res/android"

    private var currentText: String = ""

    private var maxLength: Int = -1

    private var counterText = ""

    private lateinit var textPaint: TextPaint

    private var counterPadding = 0f;

    private val textBounds = Rect()

    //region 构造函数
    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }
    //endregion

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no positive limit, no counter is drawn.
        if (maxLength <= 0) return

        // For example, 12 characters with a limit of 200 gives "12/200".
        counterText = "${currentText.length}/$maxLength"


        textPaint.getTextBounds(counterText, 0, counterText.length, textBounds)


        // Adding scrollY keeps the counter at the visible bottom edge when multi-line text
        // scrolls.
        canvas.drawText(counterText, width - textBounds.width() - counterPadding, height + scrollY - counterPadding, textPaint)

    }


    /**
     * 设置最大限制
     */
    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        invalidate()

        val filters = filters.toMutableList()
        // Drops any earlier length filter so only one limit applies.
        filters.removeAll { it is InputFilter.LengthFilter }

        filters.add(InputFilter.LengthFilter(maxLength))

        setFilters(filters.toTypedArray())
    }


    private fun initAttributes(attrs: AttributeSet?) {
        addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Cached so onDraw can read the length without converting the text each frame.
                currentText = s.toString()
            }
        })
        //内边距
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.EditTextWithCounterText, 0, 0)
        try {
            // Defaults to 8dp when the attribute is absent.
            counterPadding = typedArray.getDimension(R.styleable.EditTextWithCounterText_counter_padding, context.dip(8).toFloat())
        } finally {
            typedArray.recycle()
        }

        //获取最大长度

        maxLength = attrs?.getAttributeIntValue(androidNamespace, "maxLength", 200) ?: 200
        // The XML maxLength is read again so the counter and the filter share one limit, 200 when
        // it is not set.
        setMaxLength(maxLength)

        textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        // Drawn in the hint color so the counter looks secondary to the input.
        textPaint.color = currentHintTextColor
        textPaint.textSize = context.sp(14).toFloat()
    }
}
