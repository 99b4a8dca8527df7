/*
 * Shows the login screen, where a user signs in to a chosen park by phone plus either password or
 * SMS captcha, and animates the header when the soft keyboard opens or closes. A single LoginInfo
 * model, bound to the layout, holds park, phone, password, captcha and login mode; text watchers
 * and the mode switch refresh the login button from it, and the click handler validates it before
 * calling the user service. A global layout listener feeds keyboard visibility into an observable
 * property that schedules the matching animator. The park is updated through an EventBus
 * subscriber, and a successful login stores the user and opens the main screen.
 */
package com.fenvatro.wifi.ui.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.EmptyTextWatcher
import com.fenvatro.wifi.app.extensions.ViewWrapper
import com.fenvatro.wifi.app.extensions.base64Encode
import com.fenvatro.wifi.app.extensions.statusBarExists
import com.fenvatro.wifi.app.extensions.isNotPassword
import com.fenvatro.wifi.app.extensions.isNotPhone
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.extensions.rootContentView
import com.fenvatro.wifi.app.extensions.invisible
import com.fenvatro.wifi.app.extensions.setOnEditorActionDoneListener
import com.fenvatro.wifi.app.extensions.visible
import com.fenvatro.wifi.app.extensions.statusBarHeight
import com.fenvatro.wifi.app.extensions.wrapForPropertyAnimation
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.LoginBinding
import com.fenvatro.wifi.event.SelectParkEvent
import com.fenvatro.wifi.ui.login.park.ParkInfo
import com.fenvatro.wifi.ui.login.register.RegisterAndForgetActivity
import com.fenvatro.wifi.ui.main.MainActivity
import com.fenvatro.wifi.ui.main.WebActivity
import kotlin.properties.Delegates
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class LoginActivity: BaseActivity<LoginBinding>() {

    companion object {

        /**
         * Logs the "dl" event, then opens the screen; a non-null info is passed under the
         * "user_info" extra, which loginInfo reads to prefill park and phone.
         */
        fun start(activity: Activity, info: UserInfo? = null) {
            activity.onUMengEvent("dl")
            if (null == info) {
                activity.startActivity<LoginActivity>()
            } else {
                activity.startActivity<LoginActivity>("user_info" to info)
            }
        }
    }

    override val activityConfig: ActivityConfig by lazy {
        ActivityConfig(
            R.layout.activity_login,
            ToolBarConfig(false)
        )
    }

    /**
     * Built on first access from the launching intent only, so a later intent delivered through
     * onNewIntent does not refill park or phone.
     */
    private val loginInfo: LoginInfo by lazy {
        LoginInfo().apply {
            (intent.getSerializableExtra("user_info") as? UserInfo)?.let {
                parkInfo = ParkInfo(it.parkName, it.parkId, true)
                phone = it.phone
            }
        }
    }

    private val backPressIntervalMs = 2000

    /**
     * Each back press stores the current time, and the observer compares it with the previous
     * press: presses at 10000 and 11500 ms differ by 1500, under 2000, so every activity in the
     * task is finished. The first press compares against 0, so it always shows the hint toast
     * instead.
     */
    private var pressBackTime: Long by Delegates.observable(0L) { _, old, new ->
        if (new - old < backPressIntervalMs) {
            finishAffinity()
        } else {
            toast("再按一次退出应用")
        }
    }

    private val keyboardAnimationDelayMs = 250L

    /**
     * Fires only on a real change of visibility, and debounces it: the new animation is posted 250
     * ms later and the previously pending one is removed, so if the keyboard opens and closes
     * within that window only the last state animates.
     */
    private var keyboardState: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            val runnable = Runnable {
                if (new) {
                    toast("键盘弹出")
                    createExpandAnimator().start()
                } else {
                    toast("键盘收起")
                    createCollapseAnimator().start()
                }
            }
            binding.root.postDelayed(runnable, keyboardAnimationDelayMs)
            binding.root.removeCallbacks(pendingKeyboardAnimation)
            pendingKeyboardAnimation = runnable
        }
    }

    /**
     * The runnable last posted by keyboardState, kept so the next change can cancel it.
     */
    private var pendingKeyboardAnimation: Runnable? = null

    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    private lateinit var keyboardToggleListener: OnGlobalLayoutListener

    /**
     * Park that was selected when a captcha was last sent successfully; null until then, which
     * skips the park-change check at login.
     */
    private var selectedPark: ParkInfo? = null

    // 监听键盘收起和弹出的状态
    private fun listenKeyboardState() {
        // Re-evaluated on every layout pass; keyboardState ignores repeats of the same value.
        val listener = { keyboardState = isKeyboardShown(rootContentView) }
        keyboardToggleListener = OnGlobalLayoutListener(listener)
        rootContentView.viewTreeObserver.addOnGlobalLayoutListener(keyboardToggleListener)
    }

    /**
     * getIdentifier returns 0 when the system resource is missing, which is treated as no
     * navigation bar.
     */
    private fun hasNavigationBar() = resources.getIdentifier("config_showNavigationBar", "bool", "android").let { it > 0 && resources.getBoolean(it) }

    private fun navigationBarHeight() = resources.getIdentifier("navigation_bar_height", "dimen", "android").let { if (it > 0) resources.getDimensionPixelSize(it) else 0 }

    /**
     * A gap larger than 100 dp counts as the keyboard being open. Before Lollipop the gap is root
     * height minus content height minus any navigation and status bar: 1920 - 1100 - 0 - 72 = 748
     * px, above the 300 px threshold at 3x density. From Lollipop on, it is the distance from the
     * view's bottom to the bottom of the visible window frame.
     */
    private fun isKeyboardShown(view: View): Boolean {
        val threshold = dip(100)
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val statusBarHeight = if (statusBarExists) statusBarHeight else 0
            val navigationBarHeight = if (hasNavigationBar()) navigationBarHeight() else 0
            val heightDiff = view.rootView.height - view.height - navigationBarHeight - statusBarHeight
            heightDiff > threshold
        } else {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            view.bottom - rect.bottom > threshold
        }
    }

    /**
     * Played when the keyboard opens: shrinks the top area to the status bar height plus a
     * dimension, fades and scales the logo to nothing with overshoot, and on finish scrolls the
     * container back to the top.
     */
    private fun createExpandAnimator(): AnimatorSet {
        // Below KitKat the status bar height is not added to the target height.
        val statusHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) statusBarHeight else 0

        val heightAnimator = ObjectAnimator
            .ofInt(
                binding.rlTop.wrapForPropertyAnimation(),
                ViewWrapper.HEIGHT,
                statusHeight + dimen(R.dimen.loginPasswordLayoutMarginTopUnKeyboardShown)
            )
        val alphaAnimator = ObjectAnimator
            .ofFloat(binding.ivTopLogo, View.ALPHA, 0f)
        val logoImageScaleXAnimator = ObjectAnimator
            .ofFloat(binding.ivTopLogo, View.SCALE_X, 0f)
        val logoImageScaleYAnimator = ObjectAnimator
            .ofFloat(binding.ivTopLogo, View.SCALE_Y, 0f)
        return AnimatorSet().apply {

            playTogether(
                heightAnimator,
                alphaAnimator,
                logoImageScaleXAnimator,
                logoImageScaleYAnimator
            )
            interpolator = OvershootInterpolator()
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.scrollContainer.smoothScrollTo(0, 0)
                }
            })
        }
    }

    /**
     * Played when the keyboard closes: restores the top area height without a status bar offset
     * and brings the logo back to full alpha and scale.
     */
    private fun createCollapseAnimator(): AnimatorSet {
        val heightAnimator = ObjectAnimator
            .ofInt(
                binding.rlTop.wrapForPropertyAnimation(),
                ViewWrapper.HEIGHT,
                dimen(R.dimen.loginPasswordLayoutMarginTopKeyboardShown)
            )
        val alphaAnimator = ObjectAnimator
            .ofFloat(binding.ivTopLogo, View.ALPHA, 1f)
        val logoImageScaleXAnimator = ObjectAnimator
            .ofFloat(binding.ivTopLogo, View.SCALE_X, 1f)
        val logoImageScaleYAnimator = ObjectAnimator
            .ofFloat(binding.ivTopLogo, View.SCALE_Y, 1f)
        return AnimatorSet().apply {

            playTogether(
                heightAnimator,
                alphaAnimator,
                logoImageScaleXAnimator,
                logoImageScaleYAnimator
            )
            interpolator = DecelerateInterpolator()
        }
    }

    private fun initCaptchaEvent() {
        // The captcha view is given the phone field and park text view it works with, and its
        // captcha text is copied into loginInfo on every edit.
        binding.llCaptcha.apply {
            phoneEditText = binding.etPhone
            selectParkTextView = binding.tvSelectPark
            etCaptcha.addTextChangedListener(object: EmptyTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    loginInfo.captcha = s.toString()
                    updateLoginButtonState()
                }
            })

            // Recording the park here lets the login click reject a captcha that was requested for
            // a different park.
            onSuccessSendCodeListener = {

                // 验证码发送成功, 记录当时选择的小区
                selectedPark = loginInfo.parkInfo
            }
        }
    }

    // 登陆按钮点击事件
    private fun initLoginButtonEvent() {
        // Does nothing when the binding has no loginInfo; onPrepare assigns the same object that
        // updateLoginButtonState reads.
        binding.tvLogin.setOnClickListener {
            binding.loginInfo?.also {
                if (it.phone.isNotPhone()) {
                    toast(getString(R.string.input_valid_phone))
                    return@setOnClickListener
                }
                if (it.loginWithPassword) {
                    onUMengEvent("djdl")
                    if (it.password.isNotPassword()) {
                        toast(getString(R.string.input_valid_password))
                    } else {
                        // Password login sends the password Base64-encoded and an empty captcha.
                        ApiManager.getUserService()
                            .login(it.parkInfo.parkId, it.phone, it.password.base64Encode(), "")
                            .success{ data, _ ->
                                loginSuccessful(data)
                            }
                            .enqueue(this)
                    }
                } else {
                    onUMengEvent("djyzm")
                    // 判断选择的小区和验证码发送时选择的小区是否发生改变
                    selectedPark?.also { selectParkInfo ->
                        if (it.parkInfo.parkName != selectParkInfo.parkName){
                            toast(getString(R.string.park_change_cpatcha_again))
                            return@setOnClickListener
                        }
                    }
                    if (binding.llCaptcha.isPhoneChanged()) {

                        toast(getString(R.string.phone_change_captcha_again))
                    } else if (binding.llCaptcha.etCaptcha.text!!.length < 4) {

                        toast(getString(R.string.input_captcha))
                    } else {
                        // Captcha login sends an empty password and the raw captcha.
                        ApiManager.getUserService()
                            .login(it.parkInfo.parkId, it.phone, "", it.captcha)
                            .success{ data, _ ->
                                loginSuccessful(data)
                            }
                            .enqueue(this)
                    }
                }
            }
        }
    }

    // 登陆信息改变,更新按钮状态
    private fun initPhoneAndPasswordWatchers() {
        val watcher = object: EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateLoginButtonState()
            }
        }
        // The park label, phone and password all share one watcher, so any edit to them refreshes
        // the login button.
        for (displayItem in mutableListOf(
            binding.tvSelectPark,
            binding.etPhone,
            binding.etPassword
        )) {
            displayItem.addTextChangedListener(watcher)
        }
    }

    // 切换密码登录和验证码登录,修改显示的输入区域
    private fun initLoginTypeSwitch() {
        // Checked means password login; the unused input area is hidden and the button state
        // rechecked, since completeness depends on the mode.
        binding.rbPassword.setOnCheckedChangeListener { _, isChecked ->

            binding.loginInfo?.loginWithPassword = isChecked

            if (isChecked) {

                binding.rlPassword.visible()
                binding.llCaptcha.invisible()
            } else {

                binding.rlPassword.invisible()
                binding.llCaptcha.visible()
            }
            updateLoginButtonState()
        }
    }

    private fun updateLoginButtonState() {
        // The button is the only gate for the keyboard Done actions, which click it only while it
        // is enabled.
        binding.tvLogin.isEnabled = loginInfo.loginInfoComplete
    }

    override fun onPrepare(bundle: Bundle?) {
        // Binding the model here lets layout and click handler share the instance built from the
        // intent.
        binding.loginInfo = loginInfo

        binding.tvSelectPark.parkInfo = loginInfo.parkInfo
    }

    override fun onInitViews() {
        listenKeyboardState()

        initLoginTypeSwitch()

        initPhoneAndPasswordWatchers()

        initCaptchaEvent()

        initLoginButtonEvent()

        // 忘记密码
        binding.tvForgetPassword.setOnClickListener {

            RegisterAndForgetActivity.start(this, RegisterAndForgetActivity.TYPE_FORGET_PASSWORD)
        }

        // 注册
        binding.tvRegister.setOnClickListener {

            RegisterAndForgetActivity.start(this, RegisterAndForgetActivity.TYPE_REGISTER)
        }

        // 用户使用条款
        binding.tvRule.setOnClickListener {

            WebActivity.start(this, "https://m.vendor.example/down/parkwifi/user-clause", "用户使用条款")
        }

        // 隐私声明
        binding.tvPrivacy.setOnClickListener {

            WebActivity.start(this, "https://m.vendor.example/down/parkwifi/privacy", "隐私声明")
        }

        // 点击键盘上选择的done，直接触发登录操作
        binding.etPassword.setOnEditorActionDoneListener {
            // Mirrors a tap on the login button, so the same validation runs.
            if (binding.tvLogin.isEnabled) {
                binding.tvLogin.performClick()
            }
        }

        // 点击键盘上选择的done，直接触发登录操作
        binding.llCaptcha.etCaptcha.setOnEditorActionDoneListener {
            if (binding.tvLogin.isEnabled) {
                binding.tvLogin.performClick()
            }
        }
    }

    override fun onBackPressed() {

        // Replaces the default back behaviour; the observer on pressBackTime decides between the
        // hint toast and finishing.
        pressBackTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The layout listener registered in listenKeyboardState is removed here, so the view tree
        // keeps no reference to this activity after it is destroyed.
        rootContentView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardToggleListener)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Secrets are cleared when the activity is brought back with a new intent, while park and
        // phone are kept.
        loginInfo.password = ""
        loginInfo.captcha = ""
    }

    /**
     * Delivered on the main thread, so the model and park label are updated together without a
     * thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectParkEvent(selectParkEvent: SelectParkEvent) {

        loginInfo.parkInfo = selectParkEvent.parkInfo
        binding.tvSelectPark.parkInfo = selectParkEvent.parkInfo
    }

    private fun loginSuccessful(data: UserInfo) {
        // The user is stored before the main screen opens, so it can read it on start.
        UserInfoManager.userInfo = data

        MainActivity.start(this)
    }
}
