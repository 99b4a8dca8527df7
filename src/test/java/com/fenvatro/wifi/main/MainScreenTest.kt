/*
 * Robolectric tests that drive the signed-in main screen through its toolbar, plus popup, badges,
 * announcement popup, connected screen and connect tutorial, and the announcement, event and web
 * pages these open. Each test signs in with its own phone number through signInMain, so the paid
 * or expired state that the server holds per phone is not shared between tests. Helpers from the
 * same package press views, let Host run the looper until the app is idle, and read the Activity
 * the app starts next.
 */
package com.fenvatro.wifi.main

import android.net.wifi.WifiManager
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.launchLoggedOut
import com.fenvatro.wifi.ui.main.ConnectTutorialActivity
import com.fenvatro.wifi.ui.main.ConnectedFragment
import com.fenvatro.wifi.ui.main.MainActivity
import com.fenvatro.wifi.ui.main.NotConnectedFragment
import com.fenvatro.wifi.ui.main.WebActivity
import com.fenvatro.wifi.ui.main.announcement.AnnouncementActivity
import com.fenvatro.wifi.ui.main.event.EventCenterActivity
import com.fenvatro.wifi.ui.order.buy.BuyPackageActivity
import com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity
import com.fenvatro.wifi.ui.personalcenter.failure.FailureReportActivity
import com.fenvatro.wifi.ui.personalcenter.help.EventWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.host.Host

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Drawables loaded from the same resource are separate objects but share one constantState, so
     * comparing states shows which resource an icon displays where comparing the drawables would
     * fail.
     */
    private fun ImageView.shows(drawable: Int) =
        this.drawable.constantState == ContextCompat.getDrawable(context, drawable)!!.constantState

    /** The screen the app asked for last, taken off the queue so that it is not started. */
    private fun opened(): String? = shadowOf(Host.app).nextStartedActivity?.component?.className

    @Test
    fun toolbarOpensPersonalCentreEventCentreAndPopupItems_backTwiceLeaves() {
        // Router info is cleared by signInMain, so the screen comes up on the not-connected
        // fragment and its unauthenticated title.
        val main = signInMain("13700000001")
        assertEquals("未认证", main.baseBinding.tvTitle.text.toString())

        main.baseBinding.ivLeftMenu.performClick()
        // opened() takes the started Activity off the queue and does not launch it, so the main
        // screen stays current and each click is checked against its own Activity.
        assertEquals(PersonalCenterActivity::class.java.name, opened())
        main.baseBinding.ivRightGift.performClick()
        assertEquals(EventCenterActivity::class.java.name, opened())

        // popupItem opens the plus popup again on each call, because choosing an item closes it,
        // as the next assert shows.
        main.popupItem(main.getString(R.string.failure_report)).performClick()
        assertEquals(FailureReportActivity::class.java.name, opened())
        assertFalse(shadowOf(Host.app).latestPopupWindow.isShowing)
        main.popupItem("公告通知").performClick()
        assertEquals(AnnouncementActivity::class.java.name, opened())

        // The first back press only shows the "press again" toast and leaves the screen open.
        main.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        // The sleep outlasts the time the screen allows between two presses, so the next press
        // counts as a new first press and does not finish the screen; only the press straight
        // after it does.
        Thread.sleep(2100)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun badgesLightWhenTheServerHasNewerTimesThanThoseSeen() {
        val main = signInMain("13700000002")
        // The server holds event and announcement times newer than those this user has seen, but
        // no failure order yet, so only the gift and plus badges light.
        val newInfo = UserInfoManager.newInfo!!
        assertTrue(newInfo.newEvent && newInfo.newAnnouncement)
        assertFalse(newInfo.newFailureOrderMain)
        assertEquals(View.VISIBLE, main.baseBinding.lavGiftNew.visibility)
        assertEquals(View.GONE, main.baseBinding.lavGift.visibility)
        assertTrue(main.baseBinding.ivRightPlus.shows(R.drawable.ic_plus_new))
        assertTrue(main.baseBinding.ivLeftMenu.shows(R.drawable.ic_menu_normal))

        // Filing a failure report through the API creates a failure order; the main screen picks
        // it up only when it reads the new-info state again on resume, and the menu icon then
        // switches to its badged drawable.
        ApiManager.getPersonalService().reportFailure("A1", 1, "断网", mutableListOf(), "1").execute()
        main.resumeAgain()
        assertTrue(newInfo.newFailureOrderMain)
        assertTrue(main.baseBinding.ivLeftMenu.shows(R.drawable.ic_menu_new))
    }

    @Test
    fun newestAnnouncementPopsUpOnceAndItsDetailOpensThePage() {
        val main = signInMain("13700000003")
        // Only dialogs holding the announcement title view are counted, so other dialogs on the
        // screen do not change the size.
        val popped = dialogsWith(R.id.text_title)
        assertEquals(1, popped.size)
        assertEquals("网络维护通知", popped[0].findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals("本周六 02:00-04:00 进行网络维护，期间可能无法上网。", popped[0].findViewById<TextView>(R.id.tvContent).text.toString())

        // Resuming again reads the same newest announcement, but no second popup is added, so it
        // pops up once.
        main.resumeAgain()
        assertEquals(1, dialogsWith(R.id.text_title).size)

        popped[0].findViewById<View>(R.id.action_detail).performClick()
        // Host.settle runs the looper until idle and returns the Activity that is now current.
        val page = Host.settle() as AnnouncementActivity
        assertFalse(popped[0].isShowing)
        assertTrue(Host.texts(page).contains("网络维护通知"))
    }

    @Test
    fun connectedScreenShowsThePackageAndOffersRenewal() {
        val main = signInMain("13700000006")
        buyPackage("13700000006")
        (main.shown as NotConnectedFragment).binding.ivConnect.performClick()
        Host.settle()

        val connected = main.shown as ConnectedFragment
        assertEquals("已认证", main.baseBinding.tvTitle.text.toString())
        assertEquals("月卡", connected.binding.tvPay.text.toString())
        assertEquals("30天", connected.binding.tvCode.text.toString())
        // The end time is checked against the package the app stored, so the test does not depend
        // on when it runs.
        assertEquals("到期时间：" + UserInfoManager.currentOrderInfo!!.endTime, connected.binding.tvEndTime.text.toString())
        connected.binding.tvPurchase.performClick()
        assertEquals(BuyPackageActivity::class.java.name, opened())
    }

    @Test
    fun tutorialLabelTurnsWifiOnAndOpensThePicker_iconCloses() {
        val main = signInMain("13700000007")
        buyPackage("13700000007")
        val wifi = Host.app.getSystemService(WifiManager::class.java)
        // Inside withoutRouter the router cannot be reached, so tapping connect opens the tutorial
        // instead of connecting.
        withoutRouter {
            (main.shown as NotConnectedFragment).binding.ivConnect.performClick()
            val tutorial = Host.settle() as ConnectTutorialActivity
            tutorial.binding.icon.performClick()
            assertTrue(tutorial.isFinishing)
            // Closing the tutorial with its icon returns to the main screen, which is why connect
            // can be tapped again.
            assertTrue(Host.settle() is MainActivity)

            (main.shown as NotConnectedFragment).binding.ivConnect.performClick()
            val again = Host.settle() as ConnectTutorialActivity
            // Wi-Fi is turned off first, so the assert below shows that the label turned it back
            // on rather than it having been on already.
            wifi.isWifiEnabled = false
            again.binding.label.performClick()
            // nextStartedActivity takes the Wi-Fi settings Intent off the queue, so the settings
            // screen is never actually started.
            assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(Host.app).nextStartedActivity.action)
            assertTrue(wifi.isWifiEnabled)
            assertTrue(again.isFinishing)
        }
    }

    @Test
    fun announcementPageShowsTheNewestMarksItReadAndClearsTheBadge() {
        val main = signInMain("13700000008")
        main.popupItem("公告通知").performClick()
        val page = Host.settle() as AnnouncementActivity

        assertEquals("公告通知", page.baseBinding.tvTitle.text.toString())
        assertTrue(Host.texts(page).containsAll(listOf("网络维护通知", "【维护】2019-05-10 18:30")))
        // The announcement body is not loaded from a URL; it is handed to the web view inside the
        // container as data.
        assertTrue(shadowOf(webView(page.binding.container)!!).lastLoadDataWithBaseURL.data.contains("本周六 02:00-04:00 进行网络维护"))
        // Opening the page alone clears the new-announcement flag, before the user goes back.
        assertFalse(UserInfoManager.newInfo!!.newAnnouncement)

        Host.back()
        // The main screen reads the flags again on resume; the plus icon goes back to normal once
        // the announcement has been read and no failure order is pending.
        main.resumeAgain()
        assertFalse(UserInfoManager.newInfo!!.newAnnouncement)
        assertTrue(main.baseBinding.ivRightPlus.shows(R.drawable.ic_plus_normal))
    }

    @Test
    fun eventCentreListsEventsOpensTheTappedOneAndClearsTheBadge() {
        val main = signInMain("13700000009")
        main.baseBinding.ivRightGift.performClick()
        val centre = Host.settle() as EventCenterActivity
        val list = centre.binding.listView
        // The server lists two events here, so the empty view stays hidden.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, centre.binding.emptyView.visibility)

        list.getChildAt(0).performClick()
        val page = Host.settle() as EventWebActivity
        // The first row opens the page ending in event2.html.
        assertTrue(loadedUrl(page)!!.endsWith("/files/event2.html"))

        Host.back()
        // Two back presses close the event page and then the event centre, bringing the main
        // screen back.
        Host.back()
        main.resumeAgain()
        assertFalse(UserInfoManager.newInfo!!.newEvent)
        assertEquals(View.GONE, main.baseBinding.lavGiftNew.visibility)
    }

    @Test
    fun webPageLoadsTheGivenUrlUnderItsTitle() {
        // A signed-out launch stops at the login screen, whose terms link opens the web page.
        val login = launchLoggedOut()
        login.binding.tvRule.performClick()
        val page = Host.settle() as WebActivity
        assertEquals("用户使用条款", page.baseBinding.tvTitle.text.toString())
        assertEquals("https://m.vendor.example/down/parkwifi/user-clause", loadedUrl(page))
    }
}
