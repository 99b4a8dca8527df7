package com.fenvatro.wifi.ui.login.register

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.EmptyTextWatcher
import com.fenvatro.wifi.app.extensions.base64Encode
import com.fenvatro.wifi.app.extensions.getCompatColor
import com.fenvatro.wifi.app.extensions.isNotPassword
import com.fenvatro.wifi.app.extensions.isNotPhone
import com.fenvatro.wifi.app.extensions.isPhoneLength
import com.fenvatro.wifi.app.extensions.reportEvent
import com.fenvatro.wifi.app.extensions.request
import com.fenvatro.wifi.app.extensions.setGone
import com.fenvatro.wifi.app.extensions.setOnDoneAction
import com.fenvatro.wifi.app.extensions.setVisible
import com.fenvatro.wifi.app.extensions.textOf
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
        ActivityConfig(contentId = R.layout.register_activity,
            toolBarConfig = ToolBarConfig(visibility = true, otherAction = {
                layoutTwo.setBackgroundColor(getCompatColor(R.color.transparent))
                tvTitle.textSize = 17f
                tvTitle.setTextColor(getCompatColor(R.color.c5))
                setGone(ivBack)
                setVisible(textOne)
                textOne.text = "返回"
                textOne.setTextColor(getCompatColor(R.color.c5))
                textOne.setOnClickListener {
                    // The back text walks back from the phone step to the park step instead of
                    // closing; only on the park step does it finish the activity.
                    if (binding.layoutCheckPhone!!.root.isShown) {
                        setGone(binding.layoutCheckPhone!!.root)
                        setVisible(binding.layoutSelectPark!!.root)
                    } else {
                        finish()
                    }
                }
                StatusBarCompat.translucentStatusBar(this@RegisterAndForgetActivity, false)
            }))
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        when (type) {
            TYPE_REGISTER -> baseBinding.tvTitle.text = "注册"
            TYPE_FORGET_PASSWORD -> {
                baseBinding.tvTitle.text = "忘记密码"
                binding.layoutCheckPhone!!.tvRegisterThenLogin.text = "完成"
                setGone(binding.layoutSelectPark!!.llAgreement)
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
        binding.layoutSelectPark!!.tvSelectPark.setParkInfo(selectParkEvent.parkInfo)
        binding.layoutSelectPark!!.tvNext.isEnabled = true
    }

    private fun loginSuccess(info: UserInfo) {
        reportEvent("zccg")
        UserInfoManager.save(info)
        MainActivity.start(this)
        finish()
    }

    private fun isInputValid(): Boolean {
        return with(binding.layoutCheckPhone!!) {
            // Only checks that fields are filled so the button can enable; phone format and
            // password rules are checked on click, where a toast can explain the problem.
            etPhone.textOf().isPhoneLength() && captchaLayout.etCaptcha.textOf().isBlank().not()
                    && etPassword.textOf().isBlank().not()
        }
    }

    private fun initCaptchaEvent() {
        with(binding.layoutCheckPhone!!) {
            captchaLayout.phoneEditText = etPhone
            captchaLayout.selectParkTextView = binding.layoutSelectPark!!.tvSelectPark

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
        with(binding.layoutCheckPhone!!) {
            tvRegisterThenLogin.setOnClickListener {
                when {
                    etPhone.textOf().isNotPhone() -> toast(getString(R.string.input_valid_phone))
                    etPassword.textOf().isNotPassword() -> toast(getString(R.string.input_valid_password))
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
                        request(ApiManager.userService.register(parkId, etPhone.textOf(), etPassword.textOf().base64Encode(), captchaLayout.etCaptcha.textOf())) { _, _ ->
                            request(ApiManager.userService.login(parkInfo.parkId, etPhone.textOf(), etPassword.textOf().base64Encode())) { userInfo, _ ->
                                loginSuccess(userInfo)
                            }.start(this@RegisterAndForgetActivity)
                        }.start(this@RegisterAndForgetActivity)
                    }
                    type == TYPE_FORGET_PASSWORD -> {
                        val parkId = parkInfo.parkId
                        // Resetting takes two calls: verifyCode returns a checkcode and userId,
                        // and setPassword needs both, so the second request can only start inside
                        // the first callback.
                        request(ApiManager.userService.verifyCode(parkId, etPhone.textOf(), captchaLayout.etCaptcha.textOf())) { data, _ ->
                            request(ApiManager.userService.setPassword(data.checkcode, etPassword.textOf().base64Encode(), data.userId)) { _, _ ->
                                finish()
                            }.start(this@RegisterAndForgetActivity)
                        }.start(this@RegisterAndForgetActivity)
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

        with(binding.layoutCheckPhone!!) {
            // One watcher is shared by all three fields, so any edit re-evaluates the whole form.
            listOf(etPhone, etPassword, captchaLayout.etCaptcha).forEach {
                it.addTextChangedListener(textWatchers)
            }
            etPassword.setOnDoneAction {
                // Done on the password field submits only when the button is enabled, so the
                // keyboard cannot bypass the filled-field check.
                if (tvRegisterThenLogin.isEnabled) {
                    tvRegisterThenLogin.performClick()
                }
            }
        }
    }

    private fun initProtocolAndParkEvents() {
        with(binding.layoutSelectPark!!) {
            nameText.setOnClickListener {
                RegisterProtocolActivity.start(this@RegisterAndForgetActivity)
            }
            tvNext.setOnClickListener {
                setGone(binding.layoutSelectPark!!.root)
                setVisible(binding.layoutCheckPhone!!.root)
            }
        }
    }


    private fun updateRegisterButtonState() {
        binding.layoutCheckPhone!!.tvRegisterThenLogin.isEnabled = isInputValid()
    }


    companion object {
        const val TYPE_REGISTER = "register"
        const val TYPE_FORGET_PASSWORD = "forget_password"

        fun start(activity: Activity, type: String) {
            // The registration entry event is reported before launch; the reset flow reports
            // nothing here.
            if (type == TYPE_REGISTER) {
                activity.reportEvent("fwzc")
            }
            activity.startActivity<RegisterAndForgetActivity>("type" to type)
        }
    }
}
