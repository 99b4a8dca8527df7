/*
 * Drives password login, code login, park choice, logout, registration, password reset and the
 * legal pages through the real screens. Users are created on Host.server first, and issued codes
 * are read back from it with lastCode. The private helpers carry the shared steps: refused clicks
 * a view and expects a given toast, codeForm reaches code mode with a phone typed, sendCode
 * requires the send button to be enabled before tapping it, and registerForm walks step one of the
 * form that register and reset share. Tests that need a user each use a different phone number.
 */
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

    /**
     * ShadowToast gives null when no toast has been shown since the last reset, so toast() is null
     * then.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    private fun text(id: Int) = Host.app.getString(id)

    private fun login() = Host.current as LoginActivity

    /** Clicks [view] and checks that [message] is toasted. */
    private fun refused(view: View, message: String) {
        // Cleared first, so a toast left over from an earlier step cannot satisfy the check;
        // settling lets any server answer arrive before the toast is read.
        ShadowToast.reset()
        view.performClick()
        Host.settle()
        assertEquals(message, toast())
    }

    /** Starts the app, picks [PARK] and switches the login form to code mode with [phone] typed. */
    private fun codeForm(phone: String): LoginActivity {
        val login = launchLoggedOut()
        choosePark(login, PARK)
        // Tapping the code radio button is what swaps the password row for the captcha row checked
        // below.
        login.findViewById<RadioButton>(R.id.rb_captcha).performClick()
        login.binding.etPhone.setText(phone)
        assertTrue(login.binding.llCaptcha.isShown)
        assertFalse(login.binding.rlPassword.isShown)
        return login
    }

    private fun sendCode(captcha: com.fenvatro.wifi.app.view.CaptchaLayout) {
        // Asserting enabled first makes a countdown still running from an earlier send fail here
        // rather than at a later step.
        assertTrue(captcha.tvSendCaptcha.isEnabled)
        captcha.tvSendCaptcha.performClick()
        Host.settle()
    }

    private fun webUrl(activity: android.app.Activity): String? {
        // Searches the view tree depth-first and returns the first instance of the imported
        // WebView class; the !! below fails the test when the screen has none.
        fun find(v: View): WebView? = v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { find(g.getChildAt(it)) }.firstOrNull() }
        return find(activity.window.decorView)!!.url
    }

    @Test
    fun passwordLoginOpensMainWithTheUserStored() {
        server.addUser("1", "13900000001", "abc12345")
        val login = launchLoggedOut()
        // The login button stays disabled through park and phone and is enabled only once the
        // password is typed as well.
        assertFalse(login.binding.tvLogin.isEnabled)
        choosePark(login, PARK)
        login.binding.etPhone.setText("13900000001")
        assertFalse(login.binding.tvLogin.isEnabled)
        login.binding.etPassword.setText("abc12345")
        assertTrue(login.binding.tvLogin.isEnabled)
        login.binding.tvLogin.performClick()
        // Host.settle returns the activity the app ended on after the click was handled.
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
        // 23900000002 is refused with the valid-phone message, while 13900000002 passes that check
        // in the next steps.
        login.binding.etPhone.setText("23900000002")
        login.binding.etPassword.setText("abc12345")
        refused(login.binding.tvLogin, text(R.string.input_valid_phone))
        login.binding.etPhone.setText("13900000002")
        // abc12, five characters, is refused as a password, whereas abc12345 and abc123456 pass
        // the local check.
        login.binding.etPassword.setText("abc12")
        refused(login.binding.tvLogin, text(R.string.input_valid_password))
        // abc123456 is well formed but is not the stored password, so it is refused with 手机号或密码错误.
        login.binding.etPassword.setText("abc123456")
        refused(login.binding.tvLogin, "手机号或密码错误")
        assertTrue(Host.current is LoginActivity)
        // None of the three refusals stored a user.
        assertEquals(null, UserInfoManager.userInfo)
    }

    @Test
    fun codeLoginSendsTheCodeForTheParkAndLogsIn() {
        server.addUser("1", "13900000003", "abc12345")
        val login = codeForm("13900000003")
        sendCode(login.binding.llCaptcha)
        assertEquals("验证码已发送", toast())
        // After a send the button counts down from 60 and is disabled, so a second send must wait.
        assertEquals("再次发送(60)", login.binding.llCaptcha.tvSendCaptcha.text.toString())
        assertFalse(login.binding.llCaptcha.tvSendCaptcha.isEnabled)
        // Uses the code the server last issued to this phone, so the test never needs to know its
        // value.
        login.binding.llCaptcha.etCaptcha.setText(server.lastCode("13900000003"))
        assertTrue(login.binding.tvLogin.isEnabled)
        login.binding.tvLogin.performClick()
        assertTrue(Host.settle() is MainActivity)
        assertEquals("13900000003", UserInfoManager.userInfo!!.phone)
    }

    @Test
    fun codeLoginRefusesChangedParkChangedPhoneAndShortCode() {
        server.addUser("1", "13900000004", "abc12345")
        val login = codeForm("13900000004")
        sendCode(login.binding.llCaptcha)
        login.binding.llCaptcha.etCaptcha.setText("123")
        // The checks run park, then phone, then code: each refusal below appears only once the
        // earlier mismatch is undone, and a park switched after sending needs a new code.
        choosePark(login, "西溪园区")
        refused(login.binding.tvLogin, text(R.string.park_change_cpatcha_again))
        choosePark(login, PARK)
        login.binding.etPhone.setText("13900000005")
        // A phone other than the one the code was sent to is refused the same way.
        refused(login.binding.tvLogin, text(R.string.phone_change_captcha_again))
        login.binding.etPhone.setText("13900000004")
        // With park and phone back as they were at sending, the three-digit 123 is refused with
        // the input_captcha message.
        refused(login.binding.tvLogin, text(R.string.input_captcha))
        assertTrue(Host.current is LoginActivity)
    }

    @Test
    fun parkListShowsTheServersParksMarksTheCurrentOneAndHandsTheTapBack() {
        val login = launchLoggedOut()
        login.binding.tvSelectPark.performClick()
        val list = Host.settle() as ParkListActivity
        val rows = list.binding.recyclerView
        // Rows appear in the server's order, and each row is a TextView holding the park name.
        assertEquals(listOf("东湖园区", "西溪园区", "南山园区"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
        parkRow(rows, "南山园区").performClick()
        // The tapped park is handed back to the same login activity, whose selector is read below.
        assertTrue(Host.settle() is LoginActivity)
        assertEquals("南山园区", login.binding.tvSelectPark.text.toString())
        login.binding.tvSelectPark.performClick()
        val again = (Host.settle() as ParkListActivity).binding.recyclerView
        val color = { name: String -> (parkRow(again, name).background as ColorDrawable).color }
        // On reopening, the park now in the form is coloured c1 and the others white.
        assertEquals(Host.app.getColor(R.color.c1), color("南山园区"))
        assertEquals(Host.app.getColor(R.color.white), color("东湖园区"))
    }

    @Test
    fun afterLogoutTheFilledInParkIsTheOneTheCodeIsSentFor() {
        signIn("13900000006")
        val main = Host.launch() as BaseActivity<*>
        // Logging out from main returns to login with park and phone filled in from the previous
        // user.
        UserInfoManager.logout(main, true)
        val login = Host.settle() as LoginActivity
        assertEquals(PARK, login.binding.tvSelectPark.text.toString())
        assertEquals("13900000006", login.binding.etPhone.text.toString())
        login.findViewById<RadioButton>(R.id.rb_captcha).performClick()
        sendCode(login.binding.llCaptcha)
        // The server holding a code shows the send went out with the prefilled park and phone.
        assertNotNull(server.lastCode("13900000006"))
    }

    /** From the login screen's [link] to step two of the register/forgot form, with [PARK] chosen and [phone] typed. */
    private fun registerForm(link: (LoginActivity) -> View, phone: String): RegisterAndForgetActivity {
        // The link passed in decides whether the form opens as register or as reset.
        link(launchLoggedOut()).performClick()
        val register = Host.settle() as RegisterAndForgetActivity
        val step1 = register.binding.layoutSelectPark
        assertFalse(step1.tvNext.isEnabled)
        choosePark(step1.tvSelectPark, PARK)
        assertTrue(step1.tvNext.isEnabled)
        step1.tvNext.performClick()
        // Next moves to step two, the phone, code and password form that both flows share.
        assertTrue(register.binding.layoutCheckPhone.root.isShown)
        register.binding.layoutCheckPhone.etPhone.setText(phone)
        return register
    }

    @Test
    fun registerCreatesTheUserAndLandsOnMain() {
        val register = registerForm({ it.binding.tvRegister }, "13900000007")
        val form = register.binding.layoutCheckPhone
        assertEquals("注册", register.baseBinding.tvTitle.text.toString())
        sendCode(form.llCaptcha)
        form.llCaptcha.etCaptcha.setText(server.lastCode("13900000007"))
        form.etPassword.setText("pass1234")
        assertTrue(form.tvRegisterThenLogin.isEnabled)
        form.tvRegisterThenLogin.performClick()
        // Registering signs the new user in directly and lands on main.
        assertTrue(Host.settle() is MainActivity)
        assertEquals("13900000007", UserInfoManager.userInfo!!.phone)
    }

    @Test
    fun registerRefusesBadPhoneShortPasswordChangedParkAndChangedPhone() {
        val register = registerForm({ it.binding.tvRegister }, "23900000008")
        val form = register.binding.layoutCheckPhone
        // Code and password are filled first, so each refusal below comes from the one field that
        // changed.
        form.llCaptcha.etCaptcha.setText("123456")
        form.etPassword.setText("pass1234")
        refused(form.tvRegisterThenLogin, text(R.string.input_valid_phone))
        form.etPhone.setText("13900000008")
        form.etPassword.setText("pass")
        refused(form.tvRegisterThenLogin, text(R.string.input_valid_password))
        form.etPassword.setText("pass1234")
        sendCode(form.llCaptcha)
        form.etPhone.setText("13900000009")
        refused(form.tvRegisterThenLogin, text(R.string.phone_change_captcha_again))
        // Back returns to step one, where a different park is picked; Next leads again to the same
        // step-two form, still holding the code sent for PARK.
        register.baseBinding.tvLeftBack.performClick()
        choosePark(register.binding.layoutSelectPark.tvSelectPark, "西溪园区")
        register.binding.layoutSelectPark.tvNext.performClick()
        refused(form.tvRegisterThenLogin, text(R.string.park_change_cpatcha_again))
    }

    @Test
    fun forgottenPasswordSetsANewOneThatThenLogsIn() {
        server.addUser("1", "13900000010", "old12345")
        val forget = registerForm({ it.binding.tvForgetPassword }, "13900000010")
        val form = forget.binding.layoutCheckPhone
        assertEquals("忘记密码", forget.baseBinding.tvTitle.text.toString())
        assertEquals("完成", form.tvRegisterThenLogin.text.toString())
        assertEquals(3, form.llCaptcha.captchaType)
        sendCode(form.llCaptcha)
        form.llCaptcha.etCaptcha.setText(server.lastCode("13900000010"))
        form.etPassword.setText("new12345")
        form.tvRegisterThenLogin.performClick()
        // A finished reset goes back to login rather than main, so the user then signs in with the
        // new password.
        val login = Host.settle() as LoginActivity
        choosePark(login, PARK)
        login.binding.etPhone.setText("13900000010")
        login.binding.etPassword.setText("old12345")
        refused(login.binding.tvLogin, "手机号或密码错误")
        login.binding.etPassword.setText("new12345")
        login.binding.tvLogin.performClick()
        assertTrue(Host.settle() is MainActivity)
    }

    @Test
    fun protocolAndLegalPagesLoadTheirUrls() {
        val login = launchLoggedOut()
        login.binding.tvRegister.performClick()
        val register = Host.settle() as RegisterAndForgetActivity
        register.binding.layoutSelectPark.tvAgreement.performClick()
        val protocol = Host.settle()
        assertTrue(protocol is RegisterProtocolActivity)
        // The protocol page is served from the app's default API server rather than from a fixed
        // site.
        assertEquals(ApiManager.defaultBaseUrl + "user/regisProtocol", webUrl(protocol))
        // Two backs leave the protocol page and then the register form, returning to the login
        // activity held in login.
        Host.back()
        Host.back()
        login.binding.tvRule.performClick()
        // The terms and privacy links open WebActivity on fixed URLs outside the API server.
        assertEquals("https://m.vendor.example/down/parkwifi/user-clause", webUrl(Host.settle() as WebActivity))
        Host.back()
        login.binding.tvPrivacy.performClick()
        assertEquals("https://m.vendor.example/down/parkwifi/privacy", webUrl(Host.settle() as WebActivity))
    }
}
