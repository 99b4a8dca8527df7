package com.fenvatro.wifi.login

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.fenvatro.wifi.PARK
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.choosePark
import com.fenvatro.wifi.launchLoggedOut
import com.fenvatro.wifi.parkRow
import com.fenvatro.wifi.signIn
import com.fenvatro.wifi.ui.login.LoginActivity
import com.fenvatro.wifi.ui.login.park.ParkListActivity
import com.fenvatro.wifi.ui.login.register.RegisterAndForgetActivity
import com.fenvatro.wifi.ui.login.register.RegisterProtocolActivity
import com.fenvatro.wifi.ui.main.MainActivity
import com.fenvatro.wifi.ui.main.WebActivity
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.host.Host

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val server get() = Host.server

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    private fun text(id: Int) = Host.app.getString(id)

    private fun login() = Host.current as LoginActivity

    /** Clicks [view] and checks that [message] is toasted. */
    private fun refused(view: View, message: String) {
        ShadowToast.reset()
        view.performClick()
        Host.settle()
        assertEquals(message, toast())
    }

    /** Starts the app, picks [PARK] and switches the login form to code mode with [phone] typed. */
    private fun codeForm(phone: String): LoginActivity {
        val login = launchLoggedOut()
        choosePark(login, PARK)
        login.findViewById<RadioButton>(R.id.rb_captcha).performClick()
        login.binding.phoneInput.setText(phone)
        assertTrue(login.binding.captchaLayout.isShown)
        assertFalse(login.binding.accountLayout.isShown)
        return login
    }

    private fun sendCode(captcha: com.fenvatro.wifi.app.view.CaptchaLayout) {
        assertTrue(captcha.tvSendCaptcha.isEnabled)
        captcha.tvSendCaptcha.performClick()
        Host.settle()
    }

    private fun webUrl(activity: android.app.Activity): String? {
        fun find(v: View): WebView? = v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { find(g.getChildAt(it)) }.firstOrNull() }
        return find(activity.window.decorView)!!.url
    }

    @Test
    fun passwordLoginOpensMainWithTheUserStored() {
        server.addUser("1", "13900000001", "abc12345")
        val login = launchLoggedOut()
        assertFalse(login.binding.registerText.isEnabled)
        choosePark(login, PARK)
        login.binding.phoneInput.setText("13900000001")
        assertFalse(login.binding.registerText.isEnabled)
        login.binding.passwordInput.setText("abc12345")
        assertTrue(login.binding.registerText.isEnabled)
        login.binding.registerText.performClick()
        assertTrue(Host.settle() is MainActivity)
        assertEquals("13900000001", UserInfoManager.userInfo!!.phone)
        assertEquals("1", UserInfoManager.userInfo!!.parkId)
        // the shipped app writes neither the password nor the session cookie to the log
        assertTrue(ShadowLog.getLogs().none { "password=" in it.msg || "WIFISESSION" in it.msg })
    }

    @Test
    fun passwordLoginRefusesBadPhoneShortPasswordAndWrongPassword() {
        server.addUser("1", "13900000002", "abc12345")
        val login = launchLoggedOut()
        choosePark(login, PARK)
        login.binding.phoneInput.setText("23900000002")
        login.binding.passwordInput.setText("abc12345")
        refused(login.binding.registerText, text(R.string.input_valid_phone))
        login.binding.phoneInput.setText("13900000002")
        login.binding.passwordInput.setText("abc12")
        refused(login.binding.registerText, text(R.string.input_valid_password))
        login.binding.passwordInput.setText("abc123456")
        refused(login.binding.registerText, "手机号或密码错误")
        assertTrue(Host.current is LoginActivity)
        assertEquals(null, UserInfoManager.userInfo)
    }

    @Test
    fun codeLoginSendsTheCodeForTheParkAndLogsIn() {
        server.addUser("1", "13900000003", "abc12345")
        val login = codeForm("13900000003")
        sendCode(login.binding.captchaLayout)
        assertEquals("验证码已发送", toast())
        assertEquals("再次发送(60)", login.binding.captchaLayout.tvSendCaptcha.text.toString())
        assertFalse(login.binding.captchaLayout.tvSendCaptcha.isEnabled)
        login.binding.captchaLayout.etCaptcha.setText(server.lastCode("13900000003"))
        assertTrue(login.binding.registerText.isEnabled)
        login.binding.registerText.performClick()
        assertTrue(Host.settle() is MainActivity)
        assertEquals("13900000003", UserInfoManager.userInfo!!.phone)
    }

    @Test
    fun codeLoginRefusesChangedParkChangedPhoneAndShortCode() {
        server.addUser("1", "13900000004", "abc12345")
        val login = codeForm("13900000004")
        sendCode(login.binding.captchaLayout)
        login.binding.captchaLayout.etCaptcha.setText("123")
        choosePark(login, "西溪园区")
        refused(login.binding.registerText, text(R.string.park_change_cpatcha_again))
        choosePark(login, PARK)
        login.binding.phoneInput.setText("13900000005")
        refused(login.binding.registerText, text(R.string.phone_change_captcha_again))
        login.binding.phoneInput.setText("13900000004")
        refused(login.binding.registerText, text(R.string.input_captcha))
        assertTrue(Host.current is LoginActivity)
    }

    @Test
    fun parkListShowsTheServersParksMarksTheCurrentOneAndHandsTheTapBack() {
        val login = launchLoggedOut()
        login.binding.parkSelector.performClick()
        val list = Host.settle() as ParkListActivity
        val rows = list.binding.recyclerView
        assertEquals(listOf("东湖园区", "西溪园区", "南山园区"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
        parkRow(rows, "南山园区").performClick()
        assertTrue(Host.settle() is LoginActivity)
        assertEquals("南山园区", login.binding.parkSelector.text.toString())
        login.binding.parkSelector.performClick()
        val again = (Host.settle() as ParkListActivity).binding.recyclerView
        val color = { name: String -> (parkRow(again, name).background as ColorDrawable).color }
        assertEquals(Host.app.getColor(R.color.c1), color("南山园区"))
        assertEquals(Host.app.getColor(R.color.white), color("东湖园区"))
    }

    @Test
    fun afterLogoutTheFilledInParkIsTheOneTheCodeIsSentFor() {
        signIn("13900000006")
        val main = Host.launch() as BaseActivity<*>
        UserInfoManager.logout(main, true)
        val login = Host.settle() as LoginActivity
        assertEquals(PARK, login.binding.parkSelector.text.toString())
        assertEquals("13900000006", login.binding.phoneInput.text.toString())
        login.findViewById<RadioButton>(R.id.rb_captcha).performClick()
        sendCode(login.binding.captchaLayout)
        assertNotNull(server.lastCode("13900000006"))
    }

    /** From the login screen's [link] to step two of the register/forgot form, with [PARK] chosen and [phone] typed. */
    private fun registerForm(link: (LoginActivity) -> View, phone: String): RegisterAndForgetActivity {
        link(launchLoggedOut()).performClick()
        val register = Host.settle() as RegisterAndForgetActivity
        val step1 = register.binding.selectParkBinding
        assertFalse(step1.codeText.isEnabled)
        choosePark(step1.parkSelectText, PARK)
        assertTrue(step1.codeText.isEnabled)
        step1.codeText.performClick()
        assertTrue(register.binding.checkPhoneBinding.root.isShown)
        register.binding.checkPhoneBinding.phoneInput.setText(phone)
        return register
    }

    @Test
    fun registerCreatesTheUserAndLandsOnMain() {
        val register = registerForm({ it.binding.helpText }, "13900000007")
        val form = register.binding.checkPhoneBinding
        assertEquals("注册", register.baseBinding.textFour.text.toString())
        sendCode(form.captchaLayout)
        form.captchaLayout.etCaptcha.setText(server.lastCode("13900000007"))
        form.passwordInput.setText("pass1234")
        assertTrue(form.hintView.isEnabled)
        form.hintView.performClick()
        assertTrue(Host.settle() is MainActivity)
        assertEquals("13900000007", UserInfoManager.userInfo!!.phone)
    }

    @Test
    fun registerRefusesBadPhoneShortPasswordChangedParkAndChangedPhone() {
        val register = registerForm({ it.binding.helpText }, "23900000008")
        val form = register.binding.checkPhoneBinding
        form.captchaLayout.etCaptcha.setText("123456")
        form.passwordInput.setText("pass1234")
        refused(form.hintView, text(R.string.input_valid_phone))
        form.phoneInput.setText("13900000008")
        form.passwordInput.setText("pass")
        refused(form.hintView, text(R.string.input_valid_password))
        form.passwordInput.setText("pass1234")
        sendCode(form.captchaLayout)
        form.phoneInput.setText("13900000009")
        refused(form.hintView, text(R.string.phone_change_captcha_again))
        register.baseBinding.textOne.performClick()
        choosePark(register.binding.selectParkBinding.parkSelectText, "西溪园区")
        register.binding.selectParkBinding.codeText.performClick()
        refused(form.hintView, text(R.string.park_change_cpatcha_again))
    }

    @Test
    fun forgottenPasswordSetsANewOneThatThenLogsIn() {
        server.addUser("1", "13900000010", "old12345")
        val forget = registerForm({ it.binding.forgetText }, "13900000010")
        val form = forget.binding.checkPhoneBinding
        assertEquals("忘记密码", forget.baseBinding.textFour.text.toString())
        assertEquals("完成", form.hintView.text.toString())
        assertEquals(3, form.captchaLayout.captchaType)
        sendCode(form.captchaLayout)
        form.captchaLayout.etCaptcha.setText(server.lastCode("13900000010"))
        form.passwordInput.setText("new12345")
        form.hintView.performClick()
        val login = Host.settle() as LoginActivity
        choosePark(login, PARK)
        login.binding.phoneInput.setText("13900000010")
        login.binding.passwordInput.setText("old12345")
        refused(login.binding.registerText, "手机号或密码错误")
        login.binding.passwordInput.setText("new12345")
        login.binding.registerText.performClick()
        assertTrue(Host.settle() is MainActivity)
    }

    @Test
    fun protocolAndLegalPagesLoadTheirUrls() {
        val login = launchLoggedOut()
        login.binding.helpText.performClick()
        val register = Host.settle() as RegisterAndForgetActivity
        register.binding.selectParkBinding.nameText.performClick()
        val protocol = Host.settle()
        assertTrue(protocol is RegisterProtocolActivity)
        assertEquals(ApiManager.defaultBaseUrl + "user/regisProtocol", webUrl(protocol))
        Host.back()
        Host.back()
        login.binding.agreementText.performClick()
        assertEquals("https://m.vendor.example/down/parkwifi/user-clause", webUrl(Host.settle() as WebActivity))
        Host.back()
        login.binding.submitText.performClick()
        assertEquals("https://m.vendor.example/down/parkwifi/privacy", webUrl(Host.settle() as WebActivity))
    }
}
