package com.fenvatro.wifi.app.view

import android.content.Context
import android.support.annotation.AttrRes
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.EmptyTextWatcher
import com.fenvatro.wifi.app.extensions.textContent
import com.fenvatro.wifi.app.extensions.isNotPhone
import com.fenvatro.wifi.app.extensions.isPhoneLength
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.base.BaseActivity
import kotlin.concurrent.fixedRateTimer
import kotterknife.bindView
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.toast

/**
 * 验证码布局，包含
 * ___________________
 * | 输入框    获取验证码 |
 *
 */
class CaptchaLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 验证码编辑框
     */
    val etCaptcha: EditTextWithDel by bindView(R.id.et_captcha)

    /**
     * 发送验证码按钮
     */
    val tvSendCaptcha: TextView by bindView(R.id.tv_send_captcha)

    /**
     * 选择停车场界面的文本
     */
    lateinit var selectParkTextView: SelectParkTextView;
    /**
     * 输入手机号的EditText。这个必须设置正确，否则无法校验手机号
     */
    var phoneEditText: EditText? = null
        set(phoneEditText) {
            field?.removeTextChangedListener(phoneWatcher)
            field = phoneEditText
            field?.addTextChangedListener(phoneWatcher)
        }

    /**
     * 发送验证码成功的回调
     */
    var onSuccessSendCodeListener: ((TextView) -> Unit)? = null

    private val phoneWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            tvSendCaptcha.isEnabled = canSendCaptcha()
        }
    }

    /**
     * 这个类型直接影响获取验证码接口
     */
    var captchaType = 0

    private var sentPhone: String? = null

    companion object {
        private val waitSeconds = 60
    }

    private var sendingCode: Boolean = false

    init {
        View.inflate(context, R.layout.component_captcha, this)
        this.orientation = HORIZONTAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CaptchaLayout, defStyleAttr, 0)
        captchaType = typedArray.getInt(R.styleable.CaptchaLayout_check_code_type, 0)
        typedArray.recycle()
        // Zero is the unset default, so a layout without the type attribute fails here at
        // inflation rather than later at the send request.
        if (captchaType == 0) throw IllegalArgumentException("请先到布局设置验证码类型 app:check_code_type，可选的值有 register / login / forget")

        initEvent()
    }

    /**
     * 检测手机号是否发生改变，一般用于注册和修改号码界面
     */
    fun isPhoneChanged(): Boolean {
        checkPhoneEditText()
        // False until a code has been sent once, so an untouched form never counts as changed.
        return phoneEditText?.text.toString() != sentPhone && sentPhone != null
    }

    private fun checkPhoneEditText() {
        if (phoneEditText == null) throw IllegalArgumentException("请先设置 phoneEditText，即输入手机号码的控件")
    }

    private fun initEvent() {

        tvSendCaptcha.setOnClickListener {
            if (captchaType == 1) context.onUMengEvent("hqyzm")

            checkPhoneEditText()
            if (phoneEditText?.text.toString().isNotPhone()) {
                context.toast("请输入有效手机号")
                return@setOnClickListener
            }

            // The click handler sends the code only when a valid phone number is typed; the
            // success callback then stores the number and starts the countdown.
            ApiManager.getUserService().sendCaptcha(selectParkTextView.parkInfo.parkId, phoneEditText!!.textContent, captchaType).success { _, message ->
                context.toast(message)
                onCaptchaSent()
            }.enqueue(context as BaseActivity<*>)
        }
    }

    private fun onCaptchaSent() {
        this.onSuccessSendCodeListener?.invoke(tvSendCaptcha)
        // Remembers the number the code went to, which isPhoneChanged compares against.
        this.sentPhone = phoneEditText?.text.toString()
        waitForNextSend()
    }

    /**
     * 倒计时 waitSeconds 秒，不可以点击发送验证码
     */
    private fun waitForNextSend() {
        // Set before disabling so the phone watcher cannot re-enable the button during the
        // countdown.
        sendingCode = true
        val oldText = tvSendCaptcha.text
        tvSendCaptcha.isEnabled = false
        // Local copy counts down from 60; the label shows 60 through 0, then the 61st tick
        // restores the button, about 61 seconds in all.
        var waitSeconds = CaptchaLayout.waitSeconds
        // The timer runs on its own thread, so every view update is posted to the UI thread.
        fixedRateTimer(period = 1000, action = {
            context.runOnUiThread {
                tvSendCaptcha.text = "再次发送($waitSeconds)"
                if (--waitSeconds < 0) {

                    // 取消的是当前的 TimerTask
                    cancel()
                    sendingCode = false;
                    // Re-checks the current phone text, since the number may have been edited
                    // during the countdown.
                    tvSendCaptcha.isEnabled = canSendCaptcha()
                    tvSendCaptcha.text = oldText
                }
            }

        })
    }


    private fun canSendCaptcha(): Boolean {
        // Only the length is checked here; full validation happens on click.
        return phoneEditText?.text.toString().isPhoneLength() && !sendingCode
    }
}
