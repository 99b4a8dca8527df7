/*
 * Checks the limits the fault form and fault list enforce: address length and the default type,
 * the three-photo cap with refusal of duplicates, and the list filters with paging.
 * submitAndSkipSavingAddress answers the save-address dialog with its negative button, so those
 * reports leave the stored address empty, as the first test asserts.
 */
package com.fenvatro.wifi.failure

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.main.find
import com.fenvatro.wifi.signIn
import com.fenvatro.wifi.ui.personalcenter.failure.FailureListActivity
import com.fenvatro.wifi.ui.personalcenter.failure.FailureReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.host.Host

@RunWith(RobolectricTestRunner::class)
class FailureRulesTest {

    private fun submitAndSkipSavingAddress(form: FailureReportActivity) {
        tap("提交")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Host.settle()
    }

    @Test
    fun addressMustBe1To50CharactersAndOneTypeIsChecked() {
        val form = openReportForm("13900000201")
        val hint = form.getString(R.string.address_hint)
        // Empty, blank and 51-character addresses are each refused with the address hint; the
        // assertion message names the input that failed.
        for (address in listOf("", "   ", "楼".repeat(51))) {
            form.binding.input.setText(address)
            tap("提交")
            assertEquals(address, hint, ShadowToast.getTextOfLatestToast())
        }
        val types = form.binding.listView
        fun checked() = (0 until 6).filter { (row(types, it) as RadioButton).isChecked }
        // Row 0 is checked when the form opens, and a tap moves the single check to the tapped
        // row.
        assertEquals(listOf(0), checked())
        row(types, 2).performClick()
        Host.settle()
        assertEquals(listOf(2), checked())
        // Fifty characters are accepted where 51 were refused.
        form.binding.input.setText("楼".repeat(50))
        submitAndSkipSavingAddress(form)
        // Row 2 is type 3, whose name is 频繁掉线.
        assertEquals("频繁掉线", myFaults().single().typeName)
        assertEquals("", UserInfoManager.userInfo!!.address)
    }

    @Test
    fun atMostThreePhotosAndNoDuplicates() {
        val form = openReportForm("13900000202")
        val (a, b, c) = listOf(photo("a.png"), photo("b.png"), photo("c.png"))
        pickPhotos(form, a, b)
        // The counter shows the photos held out of the cap of 3.
        assertEquals("2/3", form.binding.emptyText.text.toString())
        pickPhotos(form, a)
        // A uri already in the list is refused with a toast, and the count stays at 2.
        assertEquals("有重复图片", ShadowToast.getTextOfLatestToast())
        assertEquals("2/3", form.binding.emptyText.text.toString())
        // c is added while the duplicate b is dropped, reaching 3/3.
        pickPhotos(form, c, b)
        assertEquals("3/3", form.binding.emptyText.text.toString())
        // At the cap there are three photo rows and no add tile.
        assertEquals(3, form.binding.recentList.adapter!!.itemCount)
        (row(form.binding.recentList, 1) as ViewGroup).getChildAt(1).performClick()
        Host.settle()
        assertEquals("2/3", form.binding.emptyText.text.toString())
        assertEquals(3, form.binding.recentList.adapter!!.itemCount)
        // b can be picked again once it has been removed.
        pickPhotos(form, b)
        form.binding.input.setText("E栋")
        submitAndSkipSavingAddress(form)
        assertEquals(3, myFaults().single().imagesList.size)
    }

    @Test
    fun filtersNarrowTheListAndPagingResumesAfterAFailedPage() {
        signIn("13900000203")
        // 51 type-1 faults plus one type-2 fault make 52, more than the first page of 50.
        repeat(51) { reportByApi(1, "F栋$it") }
        reportByApi(2, "G栋")
        Host.server.moveFault(myFaults()[0].id, 2, "赵师傅")
        val list = openMenuOfSignedIn("我的报修") as FailureListActivity
        val rows = find(list.window.decorView) { it is RecyclerView } as RecyclerView
        assertEquals(50, rows.adapter!!.itemCount)
        val menu = list.binding.dropDownMenu
        fun filter(tab: Int, option: String) {
            (menu.getChildAt(0) as ViewGroup).getChildAt(tab).performClick()
            val options = ((menu.getChildAt(2) as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(tab) as ListView
            val position = (0 until options.adapter.count).first { (options.adapter.getView(it, null, options) as TextView).text == option }
            options.performItemClick(null, position, position.toLong())
            Host.settle()
        }
        filter(0, "网速慢")
        assertEquals(1, rows.adapter!!.itemCount)
        assertTrue(Host.texts().contains("G栋"))
        filter(1, "待处理")
        // Type 网速慢 with status 待处理 matches nothing, since the only 网速慢 fault is 处理中, and the empty
        // text shows.
        assertEquals(0, rows.adapter!!.itemCount)
        assertTrue(Host.texts().contains("暂无报修记录"))
        filter(0, "全部")
        filter(1, "全部")
        assertEquals(50, rows.adapter!!.itemCount)

        // Pointing Retrofit at port 1 on the local host makes the next page request fail, and the
        // list keeps its 50 rows.
        ApiManager.createRetrofit("http://127.0.0.1:1/wifi/v1/")
        scrollToEnd(rows)
        assertEquals(50, rows.adapter!!.itemCount)
        Host.connect()
        scrollToEnd(rows)
        // With the connection back, scrolling again loads the remaining 2 rows.
        assertEquals(52, rows.adapter!!.itemCount)
    }

    /** Scrolls back a little, then to the end, so the list reports a real scroll even at its end. */
    private fun scrollToEnd(rows: RecyclerView) {
        rows.scrollBy(0, -300)
        rows.scrollBy(0, 100000)
        Host.settle()
    }
}
