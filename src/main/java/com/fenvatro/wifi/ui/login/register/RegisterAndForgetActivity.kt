/*
 * A two-step screen shared by sign-up and password reset: the user first picks a park on one
 * panel, then enters phone, captcha and password on a second panel. The "type" extra passed to
 * start sets the title, hides the agreement row for reset, and chooses which request chain the
 * submit button runs. Text watchers keep the submit button enabled only while the input looks
 * complete. The captcha view records the park in effect when a code was sent, so a later park
 * change can be caught. Sign-up then logs in and opens the main screen; reset sets the new
 * password and closes.
 */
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

    /**
     * Set only in onSelectParkEvent; submit and the captcha send listener read it, so a park must
     * be chosen first or the lateinit access throws.
     */
    private lateinit var parkInfo: ParkInfo

    /**
     * Read lazily from the "type" extra. If it is null or matches neither constant, onPrepare
     * keeps the layout defaults and submit does nothing once validation passes.
     */
    val type by lazy { intent.getStringExtra("type") }

    // park for which the captcha was last sent successfully
    private var confirmedParkInfo: ParkInfo? = null


    /**
     * The toolbar is transparent and shows a text back label instead of the back arrow.
     */
    override val activityConfig: ActivityConfig by lazy {
        ActivityConfig(contentLayoutId = R.layout.activity_register,
            toolBarConfig = ToolBarConfig(visibility = true, otherAction = {
                rlToolbar.setBackgroundColor(getColorCompat(R.color.transparent))
                tvTitle.textSize = 17f
                tvTitle.setTextColor(getColorCompat(R.color.c5))
                ivBack.gone()
                tvLeftBack.visible()
                tvLeftBack.text = "返回"
                tvLeftBack.setTextColor(getColorCompat(R.color.c5))
                tvLeftBack.setOnClickListener {
                    // From the phone panel, back returns to the park panel; only from the park
                    // panel does it close the screen. isShown needs the view and all of its
                    // ancestors to be visible.
                    if (binding.layoutCheckPhone!!.root.isShown) {
                        binding.layoutCheckPhone!!.root.gone()
                        binding.layoutSelectPark!!.root.visible()
                    } else {
                        finish()
                    }
                }
                StatusBarCompat.translucentStatusBar(this@RegisterAndForgetActivity, false)
            }))
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        // Reset also relabels the submit button and hides the agreement row, which applies only to
        // sign-up.
        when (type) {
            TYPE_REGISTER -> baseBinding.tvTitle.text = "注册"
            TYPE_FORGET_PASSWORD -> {
                baseBinding.tvTitle.text = "忘记密码"
                binding.layoutCheckPhone!!.tvRegisterThenLogin.text = "完成"
                binding.layoutSelectPark!!.llAgreement.gone()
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

    /**
     * Runs on the main thread. It stores the chosen park, shows it and enables the next button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectParkEvent(selectParkEvent: SelectParkEvent) {
        this.parkInfo = selectParkEvent.parkInfo
        binding.layoutSelectPark!!.tvSelectPark.parkInfo = selectParkEvent.parkInfo
        binding.layoutSelectPark!!.tvNext.isEnabled = true
    }

    /**
     * Stores the user globally and opens the main screen, then finishes so that back does not
     * return here.
     */
    private fun loginSuccess(info: UserInfo) {
        onUMengEvent("zccg")
        UserInfoManager.userInfo = info
        MainActivity.start(this)
        finish()
    }

    /**
     * A loose check used to enable the button: phone length plus non-blank captcha and password.
     * The stricter format checks run on click.
     */
    private fun isInputValid(): Boolean {
        return with(binding.layoutCheckPhone!!) {
            etPhone.textContent.isPhoneLength() && llCaptcha.etCaptcha.textContent.isBlank().not()
                    && etPassword.textContent.isBlank().not()
        }
    }

    private fun initCaptchaEvent() {
        with(binding.layoutCheckPhone!!) {
            llCaptcha.phoneEditText = etPhone
            llCaptcha.selectParkTextView = binding.layoutSelectPark!!.tvSelectPark

            // The captcha view calls this after a code is sent successfully, fixing the park that
            // code belongs to.
            llCaptcha.onSuccessSendCodeListener = {
                // if successful sending, select park is valid
                confirmedParkInfo = parkInfo
            }

            // captcha type used for resetting the password
            if (type == TYPE_FORGET_PASSWORD) {
                llCaptcha.captchaType = 3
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
                // The first failing check shows a toast and stops the handler. Example: park A was
                // confirmed by a sent code, then B was picked, so the park-changed toast shows and
                // no request is made.
                when {
                    etPhone.textContent.isNotPhone() -> toast(getString(R.string.input_valid_phone))
                    etPassword.textContent.isNotPassword() -> toast(getString(R.string.input_valid_password))
                    // Skipped while no code has been sent, because confirmedParkInfo is still
                    // null; parks are compared by parkName only.
                    confirmedParkInfo != null && parkInfo.parkName != confirmedParkInfo?.parkName -> toast(getString(R.string.park_change_cpatcha_again))
                    llCaptcha.isPhoneChanged() -> toast(getString(R.string.phone_change_captcha_again))
                    type == TYPE_REGISTER -> {
                        val parkId = parkInfo.parkId
                        // Login runs only inside the register success callback. It reuses the same
                        // phone and base64-encoded password with an empty captcha.
                        ApiManager.getUserService().register(parkId, etPhone.textContent, etPassword.textContent.base64Encode(), llCaptcha.etCaptcha.textContent).success { _, _ ->
                            ApiManager.getUserService().login(parkInfo.parkId, etPhone.textContent, etPassword.textContent.base64Encode(), "").success { userInfo, _ ->
                                loginSuccess(userInfo)
                            }.enqueue(this@RegisterAndForgetActivity)
                        }.enqueue(this@RegisterAndForgetActivity)
                    }
                    type == TYPE_FORGET_PASSWORD -> {
                        val parkId = parkInfo.parkId
                        // The reset is chained because setPassword needs the checkcode and userId
                        // that verifyCode returns.
                        ApiManager.getUserService().verifyCode(parkId, etPhone.textContent, llCaptcha.etCaptcha.textContent).success { data, _ ->
                            ApiManager.getUserService().setPassword(data.checkcode, etPassword.textContent.base64Encode(), data.userId).success { _, _ ->
                                finish()
                            }.enqueue(this@RegisterAndForgetActivity)
                        }.enqueue(this@RegisterAndForgetActivity)
                    }
                }
            }
        }
    }

    private fun initRegisterInfoEditTexts() {
        // One watcher is shared by the phone, password and captcha fields, so any edit
        // re-evaluates the button state.
        val textWatcher = object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateRegisterButtonState()
            }
        }

        with(binding.layoutCheckPhone!!) {
            listOf(etPhone, etPassword, llCaptcha.etCaptcha).forEach {
                it.addTextChangedListener(textWatcher)
            }
            // The keyboard done action on the password field submits only when the button is
            // enabled, so it respects the same input check.
            etPassword.setOnEditorActionDoneListener {
                if (tvRegisterThenLogin.isEnabled) {
                    tvRegisterThenLogin.performClick()
                }
            }
        }
    }

    private fun initProtocolAndParkEvents() {
        with(binding.layoutSelectPark!!) {
            tvAgreement.setOnClickListener {
                RegisterProtocolActivity.start(this@RegisterAndForgetActivity)
            }
            // Moves forward to the phone panel; the toolbar back label reverses this.
            tvNext.setOnClickListener {
                binding.layoutSelectPark!!.root.gone()
                binding.layoutCheckPhone!!.root.visible()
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
            // The analytics event is logged only for sign-up. The type travels as the "type" extra
            // that the type property reads.
            if (type == TYPE_REGISTER) {
                activity.onUMengEvent("fwzc")
            }
            activity.startActivity<RegisterAndForgetActivity>("type" to type)
        }
    }
}
