/*
 * Robolectric tests of the personal centre and the screens it opens, driven the way a user would
 * through Host. Each test signs in with its own phone number. Where it needs server data, it
 * changes it directly with ApiManager's synchronous execute() calls. It then clicks views and
 * calls Host.settle(), which starts any activity the app asked for and waits until the main looper
 * and the network are quiet. Only after that does it read Host.current, bindings, the clipboard or
 * the latest toast. Host.back() presses back and settles, so the screen underneath and its binding
 * can be used again.
 */
package com.fenvatro.wifi.orders

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Environment
import android.view.ViewGroup
import com.fenvatro.wifi.PARK
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.main.find
import com.fenvatro.wifi.signIn
import com.fenvatro.wifi.ui.login.register.RegisterProtocolActivity
import com.fenvatro.wifi.ui.main.MainActivity
import com.fenvatro.wifi.ui.order.buy.BuyPackageActivity
import com.fenvatro.wifi.ui.order.list.OrderListActivity
import com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity
import com.fenvatro.wifi.ui.personalcenter.failure.FailureListActivity
import com.fenvatro.wifi.ui.personalcenter.help.ServiceHelpActivity
import com.fenvatro.wifi.ui.personalcenter.setting.AboutUsActivity
import com.fenvatro.wifi.ui.personalcenter.setting.PersonalSettingActivity
import com.fenvatro.wifi.ui.personalcenter.setting.WechatQQActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.host.Host

@RunWith(RobolectricTestRunner::class)
class PersonalCentreTest {

    /**
     * Runs before every test in this class.
     */
    @Before
    fun freshInstall() = noStoredPackage()

    /**
     * Reads the first item of the primary clip. The !! fails the test with an exception if the tap
     * never copied anything.
     */
    private fun clip() = (Host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** Taps the row of the current screen that holds the label [text]. */
    private fun tapRow(text: String) {
        // Matches the clickable ViewGroup whose texts include the label, not the TextView itself,
        // so the click goes to the row. The !! fails the test when no such row is on screen.
        find(Host.current.window.decorView) { text in texts(it) && it is ViewGroup && it.isClickable }!!.performClick()
    }

    @Test
    fun personalCentreShowsTheRefreshedUserThePackageAndTheFaultDotAndOpensItsRows() {
        // The cast also asserts that signing in ended on the main screen.
        val main = signIn("13671000101") as MainActivity
        // the server learns a newer nickname and a fault report after the login was stored
        ApiManager.getUserService().setUserInfo("园区老王", null).execute()
        // This report is what the dot on the fault-list row checked below reflects.
        ApiManager.getPersonalService().reportFailure("1号楼", 1, "连不上", mutableListOf(), "1").execute()
        main.baseBinding.ivLeftMenu.performClick()
        // settle() starts PersonalCenterActivity and waits for its requests to finish, so the
        // refreshed nickname is already bound when it is read.
        val centre = Host.settle() as PersonalCenterActivity
        assertEquals("园区老王", centre.binding.nameView.text.toString())
        assertTrue(PARK in Host.texts())
        assertEquals("尚未购买套餐", centre.binding.statusView.text.toString())
        val list = centre.binding.listView
        // Child 1 of a row is the dot. Here it is shown on the fault-list row because of the
        // report above, and hidden on the order row.
        assertTrue((rowWith(list, centre.getString(R.string.my_failure_list)) as ViewGroup).getChildAt(1).isShown)
        assertFalse((rowWith(list, centre.getString(R.string.order_detail)) as ViewGroup).getChildAt(1).isShown)

        // Each row must open its own screen. After Host.back() the centre is on top again, so the
        // next row is clicked on the same centre activity.
        for ((label, screen) in listOf(R.string.order_detail to OrderListActivity::class.java,
                R.string.my_failure_list to FailureListActivity::class.java,
                R.string.help_center to ServiceHelpActivity::class.java,
                R.string.about_us to AboutUsActivity::class.java)) {
            rowWith(list, centre.getString(label)).performClick()
            assertEquals(screen, Host.settle().javaClass)
            Host.back()
        }
        centre.baseBinding.ivRightGear.performClick()
        assertTrue(Host.settle() is PersonalSettingActivity)
        Host.back()
        // The user has bought nothing, so tapping the name leads to the purchase screen.
        centre.binding.nameView.performClick()
        assertTrue(Host.settle() is BuyPackageActivity)
    }

    @Test
    fun orderListShowsTheEmptyTextThenThePaidOrders() {
        val phone = "13671000102"
        val centre = openPersonalCentre(phone)
        rowWith(centre.binding.listView, centre.getString(R.string.order_detail)).performClick()
        val empty = Host.settle() as OrderListActivity
        assertTrue(empty.binding.tvEmpty.isShown)
        Host.back()

        // The order created here stays unpaid on the server until payOrders marks it paid.
        buy(centre, "季卡")
        Host.server.payOrders(phone)
        // Leaves whatever buy left on top, so that the order list is opened afresh from the
        // centre.
        Host.back()
        rowWith(centre.binding.listView, centre.getString(R.string.order_detail)).performClick()
        val orders = Host.settle() as OrderListActivity
        assertFalse(orders.binding.tvEmpty.isShown)
        // Row texts in screen order: index 1 is the order time and index 2 the price.
        val row = texts(rowWith(orders.binding.rvOrder, "季卡"))
        assertEquals("50元", row[2])
        // A time such as "2023-05-07 14:30" (four-digit year, then two-digit month, day, hour and
        // minute) matches. A time with seconds would not.
        assertTrue(row[1].matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))
    }

    @Test
    fun aboutUsOpensTheProtocolQqAndWechatPagesAndCopiesTheWechatId() {
        val centre = openPersonalCentre("13671000103")
        rowWith(centre.binding.listView, centre.getString(R.string.about_us)).performClick()
        val about = Host.settle() as AboutUsActivity
        assertTrue("V1.1.6" in Host.texts())
        // The official-account row copies the id shown in tvWeixinId and confirms it with a toast.
        tapRow("微信公众号")
        assertEquals(about.binding.tvWeixinId.text.toString(), clip())
        assertEquals("已将微信公众号复制到剪贴板", ShadowToast.getTextOfLatestToast())

        tapRow("用户协议")
        assertTrue(Host.settle() is RegisterProtocolActivity)
        Host.back()
        // Both customer-service rows open WechatQQActivity. Which section it shows depends on the
        // row that was tapped.
        tapRow("QQ 客服")
        val qq = Host.settle() as WechatQQActivity
        assertTrue(qq.binding.llQq.isShown && !qq.binding.llWechat.isShown)
        Host.back()
        tapRow("微信客服")
        val wechat = Host.settle() as WechatQQActivity
        assertTrue(wechat.binding.llWechat.isShown && !wechat.binding.llQq.isShown)
    }

    /**
     * Native graphics, so the QR picture saved on long press is drawn and encoded as real image
     * bytes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun wechatQqPageCopiesTheContactsAndSavesTheQrCodeOnLongPress() {
        val centre = openPersonalCentre("13671000104")
        rowWith(centre.binding.listView, centre.getString(R.string.about_us)).performClick()
        Host.settle()
        tapRow("QQ 客服")
        val qq = Host.settle() as WechatQQActivity
        qq.binding.tvQq.performClick()
        assertEquals("1234567890", clip())
        // ivBack finishes this page. settle() then destroys it and resumes the about page, so that
        // its rows can be tapped.
        qq.binding.ivBack.performClick()
        Host.settle()
        tapRow("微信客服")
        val wechat = Host.settle() as WechatQQActivity
        wechat.binding.tvWechat.performClick()
        assertEquals("example_support", clip())
        assertEquals("已将客服微信号复制到剪贴板", ShadowToast.getTextOfLatestToast())

        shadowOf(Host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        wechat.binding.rlWechat.performLongClick()
        // Lets the save and its toast run before the checks.
        Host.settle()
        assertEquals("您的图片已保存到相册", ShadowToast.getTextOfLatestToast())
        // Exactly one non-empty .jpg must land in the app's external Pictures directory.
        val saved = wechat.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!
        assertEquals(1, saved.size)
        assertTrue(saved[0].name.endsWith(".jpg") && saved[0].length() > 0)
    }
}
