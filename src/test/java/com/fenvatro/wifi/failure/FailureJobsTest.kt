/*
 * End-to-end Robolectric checks of the fault features a signed-in user reaches: reporting, the
 * list and its badge, the detail and rating screens, the help centre and the debug server switch.
 * Each test signs in its own phone number, so myFaults() returns only that test's faults. Faults
 * are seeded through the app's API, moved on the server with Host.server.moveFault, and screens
 * are driven by tapping shown text.
 */
package com.fenvatro.wifi.failure

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.support.v7.app.AlertDialog
import android.view.View
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.main.webView
import com.fenvatro.wifi.signIn
import com.fenvatro.wifi.ui.debug.DebugOptionActivity
import com.fenvatro.wifi.ui.login.LoginActivity
import com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity
import com.fenvatro.wifi.ui.personalcenter.failure.FailureListActivity
import com.fenvatro.wifi.ui.personalcenter.failure.FailureOrderDetailActivity
import com.fenvatro.wifi.ui.personalcenter.failure.FailureRatingActivity
import com.fenvatro.wifi.ui.personalcenter.help.HelpDetailActivity
import com.fenvatro.wifi.ui.personalcenter.help.ServiceHelpActivity
import com.fenvatro.wifi.uitls.ImageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.host.Host

@RunWith(RobolectricTestRunner::class)
class FailureJobsTest {

    @Test
    fun reportAFaultSavesTheNewAddressAndOpensTheList() {
        val form = openReportForm("13900000101")
        // Six types are listed; row i stands for type i + 1, so row 1 is type 2, shown as 网速慢.
        assertEquals(6, form.binding.listView.adapter!!.itemCount)
        form.binding.input.setText("3号楼201")
        row(form.binding.listView, 1).performClick()
        form.binding.counterInput.setText("晚上经常断网")
        tap("提交")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val list = Host.settle()
        // The form finishes itself and the fault list is the screen on top.
        assertTrue(list is FailureListActivity && form.isFinishing)
        assertEquals("3号楼201", UserInfoManager.userInfo!!.address)
        assertTrue(Host.texts().containsAll(listOf("待处理", "网速慢", "3号楼201")))
        assertEquals("晚上经常断网", myFaults().single().description)
    }

    @Test
    fun myFaultListShowsEachFaultWithItsHandlerAndClearsTheBadge() {
        signIn("13900000102")
        reportByApi(1, "A栋")
        reportByApi(2, "B栋")
        // myFaults() is newest first, so last() is the A栋 fault; status 2 with a handler name
        // shows as 处理中.
        Host.server.moveFault(myFaults().last().id, 2, "张师傅")
        val list = openMenuOfSignedIn("我的报修")
        assertTrue(list is FailureListActivity)
        assertTrue(Host.texts().containsAll(listOf("处理中", "张师傅", "无法连接", "A栋", "待处理", "网速慢", "B栋")))
        // Opening the list records the newest fault's contrastTime as the last seen update and
        // clears the personal badge flag.
        assertEquals(myFaults().first().contrastTime, UserInfoManager.newInfo!!.latestFailureOrderUpdateTimePersonal)
        assertFalse(UserInfoManager.newInfo!!.newFailureOrderPersonal)
    }

    @Test
    fun aRowOpensTheFaultDetailWithItsPhotosAndHandler() {
        signIn("13900000103")
        // One photo part is sent, so the detail's photo grid below holds exactly one item.
        ApiManager.getPersonalService().reportFailure("C栋", 3, "频繁掉线啊",
                mutableListOf(ImageUtils.createImagePart(photo("d.png"), "file0"))).execute()
        Host.server.moveFault(myFaults()[0].id, 3, "李师傅")
        openMenuOfSignedIn("我的报修")
        val detail = tap("C栋") as FailureOrderDetailActivity
        // The type name 频繁掉线 and the description 频繁掉线啊 both appear on the detail.
        assertTrue(Host.texts().containsAll(listOf("C栋", "频繁掉线", "频繁掉线啊", "李师傅")))
        assertEquals(1, detail.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun rateAResolvedFaultOnlyWithStars() {
        signIn("13900000104")
        reportByApi(4, "D栋")
        Host.server.moveFault(myFaults()[0].id, 3, "王师傅")
        openMenuOfSignedIn("我的报修")
        val rating = tap("去评价") as FailureRatingActivity
        tap("提交")
        // Submitting without stars is refused with a toast, and the fault stays at status 3.
        assertEquals("请先对此次服务做出评价", ShadowToast.getTextOfLatestToast())
        assertEquals(3, myFaults()[0].status)
        rating.binding.ratingBar.rating = 4f
        rating.binding.inputField.setText("很快修好了")
        tap("提交")
        // A rated submit swaps the form for the success container, retitles the screen and removes
        // the submit button.
        assertTrue(rating.binding.container.isShown)
        assertEquals("评价成功", rating.baseBinding.tvTitle.text.toString())
        assertNull(findText("提交"))
        assertEquals(listOf(4, 4, "很快修好了"), myFaults()[0].run { listOf(status, evaluate, evaluateContent) })
        Host.back()
        // Back on the list the row reads 已评价, so the list has reloaded after the rating.
        assertTrue(Host.texts().contains("已评价"))
    }

    @Test
    fun helpCentreListsTheQuestionsAndOpensAnAnswer() {
        val help = openMenu("13900000105", "帮助中心") as ServiceHelpActivity
        assertTrue(Host.texts().containsAll(listOf("如何连接园区 WiFi？", "套餐到期后怎么办？", "网络故障如何报修？")))
        assertFalse(help.binding.root.isShown)
        val detail = tap("套餐到期后怎么办？") as HelpDetailActivity
        // The answer HTML is handed to the WebView as data, so the shadow's last
        // loadDataWithBaseURL call holds the paragraph.
        val web = webView(detail.binding.root)!!
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<p>请先使用流量进入“购买套餐”页面续费"))
    }

    @Test
    fun debugOptionsMarkTheServerAndSwitchBackToLogin() {
        val main = signIn("13900000106") as BaseActivity<*>
        main.baseBinding.ivLeftMenu.performClick()
        val centre = Host.settle() as PersonalCenterActivity
        // Pointing Retrofit at this LAN server first is what makes row 2 the marked row below.
        ApiManager.createRetrofit("http://192.168.1.16:8086/")
        // The developer entry is triggered through the menu listener with its label string rather
        // than by a tap.
        centre.MenuClickListener().onMenuClick(centre.getString(R.string.menu_open_developer))
        val debug = Host.settle() as DebugOptionActivity
        val rows = debug.binding.recyclerView
        assertEquals(6, rows.adapter!!.itemCount)
        // A row counts as marked when its background colour equals colorItemSelected; exactly one
        // must be.
        val marked = (0 until 6).filter { (row(rows, it).background as ColorDrawable).color == debug.getColor(R.color.colorItemSelected) }
        assertEquals(listOf(2), marked)
        // The click goes to the label's parent row, which switches the base URL and toasts the
        // server's name and URL.
        findText("外网测试服务器")!!.let { (it.parent as View).performClick() }
        assertEquals("http://wifiapi.server.example:8888/wifi/", ApiManager.getRetrofit().baseUrl().toString())
        assertEquals("切换到外网测试服务器\nhttp://wifiapi.server.example:8888/wifi/", ShadowToast.getTextOfLatestToast())
        Host.connect()
        assertTrue(Host.settle() is LoginActivity)
    }
}
