/*
 * Checks where a launch ends depending on the stored user: with none, on login with the park
 * selector and privacy link visible; with a UserInfo set before launch, on MainActivity.
 */
package com.fenvatro.wifi

import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.ui.login.LoginActivity
import com.fenvatro.wifi.ui.login.UserInfo
import com.fenvatro.wifi.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.host.Host

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun withNoStoredUserTheLauncherEndsOnLogin() {
        val screen = Host.launch()
        assertTrue(screen.javaClass.name, screen is LoginActivity)
        val binding = (screen as LoginActivity).binding
        assertTrue(binding.tvSelectPark.isShown)
        assertTrue(binding.tvPrivacy.isShown)
    }

    @Test
    fun withAStoredUserSplashHandsOnToMain() {
        Host.connect()
        // Set before Host.launch, so the start screens see a signed-in user from the beginning.
        UserInfoManager.userInfo = UserInfo(userId = "1", phone = "13800000000", parkId = "1", parkName = "一号园区")
        val screen = Host.launch()
        assertTrue(screen.javaClass.name, screen is MainActivity)
    }
}
