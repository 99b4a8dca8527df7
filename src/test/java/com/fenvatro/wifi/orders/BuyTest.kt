/*
 * Robolectric tests of buying a package: from the personal centre to the buy screen, the order
 * sent to the server, WeChat's pay answer and the package status the personal centre shows. An
 * order counts as paid only after Host.server.payOrders, which the tests call at chosen points.
 * The tests then count the paid orders returned by the order API to see whether the app placed an
 * order. WeChat's answers are delivered through the open SDK's message channel by wechatAnswers.
 */
package com.fenvatro.wifi.orders

import android.widget.RadioButton
import android.widget.TextView
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.getColorCompat
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.ui.main.MainActivity
import com.fenvatro.wifi.ui.order.buy.BuyPackageActivity
import com.fenvatro.wifi.ui.order.buy.BuySuccessedActivity
import com.fenvatro.wifi.ui.order.list.CurrentOrderInfo
import com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.host.Host

@RunWith(RobolectricTestRunner::class)
class BuyTest {

    /**
     * Runs before each test, because the stored package stays in this JVM from one test to the
     * next.
     */
    @Before
    fun freshInstall() = noStoredPackage()

    /**
     * An order appears here only after payOrders has marked it paid, so the count shows which
     * orders the app placed before that call.
     */
    private fun paidOrders() = ApiManager.getOrderService().getOrderInfos(Int.MAX_VALUE, 1).execute().body()!!.data!!.results

    /**
     * The radio button is the second child of each package row; the casts fail if the row layout
     * differs.
     */
    private fun radio(row: android.view.View) = (row as android.view.ViewGroup).getChildAt(1) as RadioButton

    @Test
    fun buyScreenListsThePackagesAndOrdersThePickedOne() {
        val phone = "13671000201"
        val centre = openPersonalCentre(phone)
        centre.binding.nameView.performClick()
        val buy = Host.settle() as BuyPackageActivity
        val list = buy.binding.rvPackage
        assertEquals(3, list.childCount)
        // The week card is picked by default and sets the 6-yuan price until another row is
        // tapped.
        assertTrue(radio(rowWith(list, "周卡")).isChecked)
        assertEquals("6元", buy.binding.tvPrice.text.toString())

        rowWith(list, "月卡").performClick()
        Host.settle()
        assertFalse(radio(rowWith(list, "周卡")).isChecked)
        assertTrue(radio(rowWith(list, "月卡")).isChecked)
        assertEquals("20元", buy.binding.tvPrice.text.toString())

        buy.binding.tvPay.performClick()
        // Tapping pay leaves the buy screen current while it waits for WeChat's answer.
        assertSame(buy, Host.settle())
        Host.server.payOrders(phone)
        assertEquals(listOf("月卡"), paidOrders().map { it.comboName })
    }

    @Test
    fun wechatsPayAnswerOpensTheSuccessPageAndTheCentreRereadsThePackage() {
        val phone = "13671000301"
        val centre = openPersonalCentre(phone)
        val buy = buy(centre, "季卡")
        Host.server.payOrders(phone)
        wechatAnswers(BaseResp.ErrCode.ERR_OK)
        // An OK answer opens the success page and finishes the buy screen; the personal centre
        // below reads the package again and shows a date and time in grey.
        assertTrue(Host.settle() is BuySuccessedActivity)
        assertTrue(buy.isFinishing)
        assertTrue(centre.binding.statusView.text.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))
        assertEquals(centre.getColorCompat(R.color.color_999999), centre.binding.statusView.currentTextColor)
    }

    @Test
    fun successPageHasNoBackArrowAndItsButtonReturnsToMain() {
        val phone = "13671000401"
        buy(openPersonalCentre(phone), "周卡")
        Host.server.payOrders(phone)
        wechatAnswers(BaseResp.ErrCode.ERR_OK)
        val success = Host.settle() as BuySuccessedActivity
        // The back arrow is hidden, so the button is the only way out, and it leads to the main
        // screen.
        assertFalse(success.baseBinding.ivBack.isShown)
        success.binding.textView.performClick()
        assertTrue(Host.settle() is MainActivity)
    }

    @Test
    fun anOrderStaysUnpaidUntilWechatReportsAPaymentAndCancellingDropsIt() {
        val phone = "13671000501"
        val centre = openPersonalCentre(phone)
        val buy = buy(centre, "周卡")
        // WeChat has not answered, then answers that the user gave up: nothing is paid
        assertSame(buy, Host.current)
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertSame(buy, Host.settle())
        // The cancelled answer leaves the buy screen open and the order unpaid, and the status
        // still reads that no package was bought.
        assertEquals(0, paidOrders().size)
        assertEquals("尚未购买套餐", centre.binding.statusView.text.toString())

        // Cancelling the wait for the router drops the payment, also after the 10 s fallback
        buy.binding.tvPay.performClick()
        ShadowDialog.getLatestDialog().cancel()
        // The clock is moved past the 10 s fallback, so a payment held back only by that timer
        // would still be sent.
        Host.advance(10_000)
        Host.server.payOrders(phone)
        // One paid order across both pay taps means only one order reached the server.
        assertEquals(1, paidOrders().size)
    }

    @Test
    fun aMissingPackageIsShownGreyAndAnExpiredOneRedAndNotPaidOverTheParkWifi() {
        val phone = "13671000601"
        val centre = openPersonalCentre(phone)
        assertEquals("尚未购买套餐", centre.binding.statusView.text.toString())
        assertEquals(centre.getColorCompat(R.color.color_999999), centre.binding.statusView.currentTextColor)

        // the stored package ran out
        UserInfoManager.currentOrderInfo = CurrentOrderInfo("周卡", "2019-01-01 10:00", 0)
        // The centre is closed and opened again, so it reads the changed stored package.
        val main = Host.back() as MainActivity
        main.baseBinding.ivLeftMenu.performClick()
        val again = Host.settle() as PersonalCenterActivity
        assertEquals("2019-01-01 10:00", again.binding.statusView.text.toString())
        // An expired package shows its end time in red, while a missing one shows grey text.
        assertEquals(again.getColorCompat(R.color.color_ff4e4e), again.binding.statusView.currentTextColor)

        // on the park's Wi-Fi (the router answers) an expired user is sent to mobile data instead
        val buy = buy(again, "周卡")
        assertSame(buy, Host.current)
        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown.isShowing)
        assertTrue(shown.findViewById<TextView>(android.R.id.message).text.startsWith("请先使用流量"))
        Host.server.payOrders(phone)
        // No order reached the server, so paying the orders for this phone leaves nothing paid.
        assertEquals(0, paidOrders().size)
    }
}
