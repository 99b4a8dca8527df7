/*
 * Robolectric tests of the authorisation started by the main screen's connect button, from reading
 * the user's package through asking the router to the result the screen shows. Each test signs in
 * with its own phone and buys or expires that phone's package on the server before connecting.
 * withoutRouter makes the router unreachable, and connectUntilRouterAsked halts the attempt after
 * the package has been read, so the server or the user can act between reading the package and
 * asking the router.
 */
package com.fenvatro.wifi.main

import android.view.View
import android.widget.TextView
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.ui.main.ConnectTutorialActivity
import com.fenvatro.wifi.ui.main.ConnectedFragment
import com.fenvatro.wifi.ui.main.MainActivity
import com.fenvatro.wifi.ui.main.NotConnectedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.host.Host

@RunWith(RobolectricTestRunner::class)
class WifiAuthorisationTest {

    /**
     * The cast throws once the connected fragment is shown, so it also checks which fragment is
     * there.
     */
    private val MainActivity.notConnected get() = shown as NotConnectedFragment

    /**
     * single() fails when no prompt dialog or more than one is showing, so a repeated prompt
     * counts as a failure too.
     */
    private fun buyPrompt() = dialogsWith(R.id.tvMessage).single().findViewById<TextView>(R.id.tvMessage).text.toString()

    @Test
    fun connectAuthorisesThePhoneWithTheRoutersMacAndRid() {
        val main = signInMain("13700000101")
        buyPackage("13700000101")
        main.notConnected.binding.ivConnect.performClick()
        Host.settle()

        assertTrue(main.shown is ConnectedFragment)
        // The router's answer is read straight from the API and compared with what the app stored
        // while connecting.
        val router = ApiManager.getConnectService().getRouterInfo().execute().body()!!
        assertEquals(router.mac, UserInfoManager.routerInfo!!.mac)
        assertEquals("1", router.sq)
    }

    @Test
    fun withoutAPackageOrWithAnExpiredOneTheBuyPromptOpensInstead() {
        val main = signInMain("13700000102")
        // the automatic try at start finds no package
        assertEquals("您尚未购买套餐\n   马上去购买吧！", buyPrompt())
        assertTrue(main.shown is NotConnectedFragment)

        buyPackage("13700000102")
        // The package is paid first and then expired on the server, so the prompt for an expired
        // package is shown instead of the one for a missing package.
        Host.server.expire("13700000102")
        main.notConnected.binding.ivConnect.performClick()
        Host.settle()
        assertEquals("您的套餐已过期\n   马上去续费吧！", buyPrompt())
        assertTrue(main.shown is NotConnectedFragment)
        assertEquals(View.VISIBLE, main.notConnected.binding.ivConnect.visibility)
    }

    @Test
    fun whenTheRouterDoesNotAnswerTheTutorialOpensAndTheHintAsksToJoinTheWifi() {
        val main = signInMain("13700000103")
        buyPackage("13700000103")
        withoutRouter {
            main.notConnected.binding.ivConnect.performClick()
            assertTrue(Host.settle() is ConnectTutorialActivity)
            Host.back()
            // With no router answer the app stores no router info.
            assertNull(UserInfoManager.routerInfo)

            // On resume the screen sees no router info and shows the join-Wi-Fi hint; tapping the
            // hint opens the tutorial again.
            main.resumeAgain()
            val hint = main.notConnected.binding
            assertEquals(View.VISIBLE, hint.rlWifiStateInfo.visibility)
            assertEquals(main.getString(R.string.tip_need_connect_wifi), hint.tvWifiStateInfo.text.toString())
            hint.rlWifiStateInfo.performClick()
            assertTrue(Host.settle() is ConnectTutorialActivity)
        }
    }

    @Test
    fun aRefusedAuthorisationShowsTheReasonAndGivesTheButtonBack() {
        val main = signInMain("13700000104")
        buyPackage("13700000104")
        main.connectUntilRouterAsked()
        // The package expires after the app has already read it as valid, so the refusal comes
        // from the authorisation step that settle then runs.
        Host.server.expire("13700000104")
        Host.settle()

        assertTrue(main.shown is NotConnectedFragment)
        assertEquals("套餐已过期", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, main.notConnected.binding.ivConnect.visibility)
    }

    @Test
    fun cancelWhileTheRouterIsAskedStopsTheAttempt() {
        val main = signInMain("13700000105")
        buyPackage("13700000105")
        main.connectUntilRouterAsked()
        // Cancel is tapped while the router is still being asked, so no router info is stored and
        // the buttons go back to their starting state.
        main.notConnected.binding.ivDisconnect.performClick()
        Host.settle()

        assertTrue(main.shown is NotConnectedFragment)
        assertNull(UserInfoManager.routerInfo)
        assertEquals(View.VISIBLE, main.notConnected.binding.ivConnect.visibility)
        assertEquals(View.GONE, main.notConnected.binding.ivDisconnect.visibility)
    }
}
