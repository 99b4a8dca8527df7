package com.fenvatro.wifi.orders

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.signIn
import com.fenvatro.wifi.ui.main.MainActivity
import com.fenvatro.wifi.ui.order.buy.BuyPackageActivity
import com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import standin.host.Host

/** The app's stores hold no package: as installed (the stored values outlive a test in this JVM). */
fun noStoredPackage() {
    // Run before each test, because a package stored by an earlier test would change what the
    // screens show.
    UserInfoManager.currentOrderInfo = null
}

/** Signs in, then taps the main screen's menu icon. */
fun openPersonalCentre(phone: String): PersonalCenterActivity {
    (signIn(phone) as MainActivity).baseBinding.ivLeftMenu.performClick()
    return Host.settle() as PersonalCenterActivity
}

/** From the personal centre: the name opens the buy screen; picks the row named [combo] and taps pay. */
fun buy(centre: PersonalCenterActivity, combo: String): BuyPackageActivity {
    centre.binding.nameView.performClick()
    val buy = Host.settle() as BuyPackageActivity
    // `rowWith` fails and lists every row's texts when no row shows [combo].
    rowWith(buy.binding.rvPackage, combo).performClick()
    buy.binding.tvPay.performClick()
    Host.settle()
    return buy
}

/** WeChat's answer to a pay request, sent as the WeChat app sends it through the open SDK's channel. */
fun wechatAnswers(errCode: Int) {
    val extras = Bundle()
    // The PayResp fields go into the bundle the way the open SDK writes them.
    PayResp().apply { this.errCode = errCode }.toBundle(extras)
    extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
    MMessageActV2.send(Host.app, MMessageActV2.Args().apply {
        targetPkgName = Host.app.packageName
        // The target is named by a string, so renaming WXPayEntryActivity is not caught by the
        // compiler; the answer then goes nowhere.
        targetClassName = "com.fenvatro.wifi.wxapi.WXPayEntryActivity"
        bundle = extras
    })
}

/** The row of [list] that shows [text]. */
fun rowWith(list: RecyclerView, text: String): View =
    (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) } ?: error("no row $text in ${texts(list)}")

/**
 * Texts come in depth-first view order. Tests that index a row's texts, as in `row[1]`, depend on
 * this order.
 */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
