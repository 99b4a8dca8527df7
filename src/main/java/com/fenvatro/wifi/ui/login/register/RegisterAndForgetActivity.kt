package com.fenvatro.wifi.ui.login.register

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.EmptyTextWatcher
import com.fenvatro.wifi.app.extensions.base64Encode
import com.fenvatro.wifi.app.extensions.getColorCompat
import com.fenvatro.wifi.app.extensions.isNotPassword
import com.fenvatro.wifi.app.extensions.isNotPhone
import com.fenvatro.wifi.app.extensions.isPhoneLength
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.extensions.gone
import com.fenvatro.wifi.app.extensions.setOnEditorActionDoneListener
import com.fenvatro.wifi.app.extensions.visible
import com.fenvatro.wifi.app.extensions.textContent
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.event.SelectParkEvent
import com.fenvatro.wifi.databinding.RegisterIncludeBinding
import com.fenvatro.wifi.ui.login.UserInfo
import com.fenvatro.wifi.ui.login.park.ParkInfo
import com.fenvatro.wifi.ui.main.MainActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import qiu.niorgai.StatusBarCompat

class RegisterAndForgetActivity : BaseActivity<RegisterIncludeBinding>() {

    private lateinit var parkInfo: ParkInfo

    /**
     * Null when started without the "type" extra; then onPrepare sets no title and the submit
     * button matches no branch and does nothing.
     */
    val type by lazy { intent.getStringExtra("type") }

    // park for which the captcha was last sent successfully
    private var confirmedParkInfo: ParkInfo? = null


    override val activityConfig: ActivityConfig by lazy {
        ActivityConfig(contentLayoutId = R.layout.activity_register,
            toolBarConfig = ToolBarConfig(visibility = true, otherAction = {
                layoutTwo.setBackgroundColor(getColorCompat(R.color.transparent))
                textFour.textSize = 17f
                textFour.setTextColor(getColorCompat(R.color.c5))
                imageOne.gone()
                textOne.visible()
                textOne.text = "返回"
                textOne.setTextColor(getColorCompat(R.color.c5))
                textOne.setOnClickListener {
                    // The back text walks back from the phone step to the park step instead of
                    // closing; only on the park step does it finish the activity.
                    if (binding.checkPhoneBinding!!.root.isShown) {
                        binding.checkPhoneBinding!!.root.gone()
                        binding.selectParkBinding!!.root.visible()
                    } else {
                        finish()
                    }
                }
                StatusBarCompat.translucentStatusBar(this@RegisterAndForgetActivity, false)
            }))
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        when (type) {
            TYPE_REGISTER -> baseBinding.textFour.text = "注册"
            TYPE_FORGET_PASSWORD -> {
                baseBinding.textFour.text = "忘记密码"
                binding.checkPhoneBinding!!.hintView.text = "完成"
                binding.selectParkBinding!!.rootLayout.gone()
            }
        }
    }

    override fun onInitViews() {
        initProtocolAndParkEvents()
        initRegisterFields()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectParkEvent(selectParkEvent: SelectParkEvent) {
        // parkInfo is lateinit and is only assigned here; reading it before a park is selected
        // throws. tvNext is enabled here, which keeps the phone screen from opening without a
        // park.
        this.parkInfo = selectParkEvent.parkInfo
        binding.selectParkBinding!!.parkSelectText.parkInfo = selectParkEvent.parkInfo
        binding.selectParkBinding!!.codeText.isEnabled = true
    }

    private fun loginSuccess(info: UserInfo) {
        onUMengEvent("zccg")
        UserInfoManager.userInfo = info
        MainActivity.start(this)
        finish()
    }

    private fun isInputValid(): Boolean {
        return with(binding.checkPhoneBinding!!) {
            // Only checks that fields are filled so the button can enable; phone format and
            // password rules are checked on click, where a toast can explain the problem.
            phoneInput.textContent.isPhoneLength() && captchaLayout.etCaptcha.textContent.isBlank().not()
                    && passwordInput.textContent.isBlank().not()
        }
    }

    private fun initCaptchaEvent() {
        with(binding.checkPhoneBinding!!) {
            captchaLayout.phoneEditText = phoneInput
            captchaLayout.selectParkTextView = binding.selectParkBinding!!.parkSelectText

            captchaLayout.onSuccessSendCodeListener = {
                // if successful sending, select park is valid
                confirmedParkInfo = parkInfo
            }

            // captcha type used for resetting the password
            if (type == TYPE_FORGET_PASSWORD) {
                // Resetting uses captcha type 3; registration keeps the captcha layout's default.
                captchaLayout.captchaType = 3
            }
        }
    }

    private fun initRegisterFields() {
        initRegisterInfoEditTexts()
        initCaptchaEvent()
        initRegisterButtonEvent()
    }

    private fun initRegisterButtonEvent() {
        with(binding.checkPhoneBinding!!) {
            hintView.setOnClickListener {
                when {
                    phoneInput.textContent.isNotPhone() -> toast(getString(R.string.input_valid_phone))
                    passwordInput.textContent.isNotPassword() -> toast(getString(R.string.input_valid_password))
                    // A differing name is rejected only after a captcha has been sent; before any
                    // send confirmedParkInfo is null and this check passes. Parks are compared by
                    // name, not id.
                    confirmedParkInfo != null && parkInfo.parkName != confirmedParkInfo?.parkName -> toast(getString(R.string.park_change_cpatcha_again))
                    captchaLayout.isPhoneChanged() -> toast(getString(R.string.phone_change_captcha_again))
                    type == TYPE_REGISTER -> {
                        val parkId = parkInfo.parkId
                        // Registration alone does not sign in; on success the same park, phone and
                        // encoded password are sent to login, and only the login result reaches
                        // loginSuccess.
                        ApiManager.getUserService().register(parkId, phoneInput.textContent, passwordInput.textContent.base64Encode(), captchaLayout.etCaptcha.textContent).success { _, _ ->
                            ApiManager.getUserService().login(parkInfo.parkId, phoneInput.textContent, passwordInput.textContent.base64Encode(), "").success { userInfo, _ ->
                                loginSuccess(userInfo)
                            }.enqueue(this@RegisterAndForgetActivity)
                        }.enqueue(this@RegisterAndForgetActivity)
                    }
                    type == TYPE_FORGET_PASSWORD -> {
                        val parkId = parkInfo.parkId
                        // Resetting takes two calls: verifyCode returns a checkcode and userId,
                        // and setPassword needs both, so the second request can only start inside
                        // the first callback.
                        ApiManager.getUserService().verifyCode(parkId, phoneInput.textContent, captchaLayout.etCaptcha.textContent).success { data, _ ->
                            ApiManager.getUserService().setPassword(data.checkcode, passwordInput.textContent.base64Encode(), data.userId).success { _, _ ->
                                finish()
                            }.enqueue(this@RegisterAndForgetActivity)
                        }.enqueue(this@RegisterAndForgetActivity)
                    }
                }
            }
        }
    }

    private fun initRegisterInfoEditTexts() {
        val textWatchers = object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateRegisterButtonState()
            }
        }

        with(binding.checkPhoneBinding!!) {
            // One watcher is shared by all three fields, so any edit re-evaluates the whole form.
            listOf(phoneInput, passwordInput, captchaLayout.etCaptcha).forEach {
                it.addTextChangedListener(textWatchers)
            }
            passwordInput.setOnEditorActionDoneListener {
                // Done on the password field submits only when the button is enabled, so the
                // keyboard cannot bypass the filled-field check.
                if (hintView.isEnabled) {
                    hintView.performClick()
                }
            }
        }
    }

    private fun initProtocolAndParkEvents() {
        with(binding.selectParkBinding!!) {
            nameText.setOnClickListener {
                RegisterProtocolActivity.start(this@RegisterAndForgetActivity)
            }
            codeText.setOnClickListener {
                binding.selectParkBinding!!.root.gone()
                binding.checkPhoneBinding!!.root.visible()
            }
        }
    }


    private fun updateRegisterButtonState() {
        binding.checkPhoneBinding!!.hintView.isEnabled = isInputValid()
    }


    companion object {
        const val TYPE_REGISTER = "register"
        const val TYPE_FORGET_PASSWORD = "forget_password"

        fun start(activity: Activity, type: String) {
            // The registration entry event is reported before launch; the reset flow reports
            // nothing here.
            if (type == TYPE_REGISTER) {
                activity.onUMengEvent("fwzc")
            }
            activity.startActivity<RegisterAndForgetActivity>("type" to type)
        }
    }
}
