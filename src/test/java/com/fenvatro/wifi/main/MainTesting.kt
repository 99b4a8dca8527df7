package com.fenvatro.wifi.main

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.OkHttpManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.signIn
import com.fenvatro.wifi.ui.main.MainActivity
import com.fenvatro.wifi.ui.main.NotConnectedFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.host.Host

/** Signs [phone] in, with no router info left from before, and returns the main screen reached. */
fun signInMain(phone: String): MainActivity {
    // Cleared before signing in so the main screen starts without a router; a router kept in this
    // JVM would make the screen start as connected.
    UserInfoManager.routerInfo = null
    return signIn(phone) as MainActivity
}

/** Orders a month package through the app's own order call, then lets the stand-in's billing mark it paid. */
fun buyPackage(phone: String) {
    // "20" is the price the buy screen shows for 月卡; the order exists on the server but stays
    // unpaid until the next line.
    ApiManager.getOrderService().getPayOrder("20", 2).execute()
    Host.server.payOrders(phone)
}

/** The fragment the main screen shows. */
val MainActivity.shown get() = supportFragmentManager.findFragmentById(R.id.container)

/** Runs the main screen's onResume again, as Android does when the screen above it closes. */
fun MainActivity.resumeAgain(): MainActivity {
    InstrumentationRegistry.getInstrumentation().callActivityOnResume(this)
    Host.settle()
    return this
}

/** Taps connect and runs the app only until the package has been read, so the router is being asked. */
fun MainActivity.connectUntilRouterAsked() {
    // Cleared first so the loop below can see the package read set it again; a value left from
    // sign-in would end the loop at once.
    UserInfoManager.currentOrderInfo = null
    (shown as NotConnectedFragment).binding.ivConnect.performClick()
    // Main-looper tasks run one at a time instead of settling, so the app stops just after the
    // package read and before the router's answer is handled.
    val looper = shadowOf(Looper.getMainLooper())
    val end = System.currentTimeMillis() + 10000
    while (UserInfoManager.currentOrderInfo == null && System.currentTimeMillis() < end) {
        // Sleeps while idle so background network calls can post back. After 10 s it gives up
        // without failing, and the caller's assertions decide.
        if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
    }
}

/** The showing dialogs that hold a view with [id]. */
fun dialogsWith(id: Int): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<View>(id) != null }

/** Opens the main screen's plus popup and returns its item that reads [text]. */
fun MainActivity.popupItem(text: String): View {
    baseBinding.ivRightPlus.performClick()
    // The `!!` fails the test when no item in the popup has exactly this text.
    return find(shadowOf(Host.app).latestPopupWindow.contentView) { it is TextView && it.text.toString() == text }!!
}

/**
 * Depth-first with the parent checked before its children, so the outermost matching view wins.
 */
fun find(view: View, match: (View) -> Boolean): View? = when {
    match(view) -> view
    view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), match) }.firstOrNull()
    else -> null
}

/** The URL last loaded into a web view on [activity]'s screen. */
fun loadedUrl(activity: Activity): String? = webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }

fun webView(view: View) = find(view) { it is android.webkit.WebView } as android.webkit.WebView?

/** Makes the park router unreachable while [block] runs: its host is sent through a proxy that refuses. */
fun <T> withoutRouter(block: () -> T): T {
    // Port 9 on loopback refuses connections, so every proxied request fails fast.
    System.setProperty("http.proxyHost", "127.0.0.1")
    System.setProperty("http.proxyPort", "9")
    // Loopback stays direct, so only other hosts, the router's among them, go to the refusing
    // proxy.
    System.setProperty("http.nonProxyHosts", "127.0.0.1|localhost")
    // Pooled connections keep the route they were opened with, so they are dropped for the new
    // proxy settings to apply.
    OkHttpManager.okhttpClient.connectionPool().evictAll()
    try {
        return block()
    } finally {
        // Cleared in `finally`, together with a second eviction, so later tests reach the router
        // even when `block` throws.
        listOf("http.proxyHost", "http.proxyPort", "http.nonProxyHosts").forEach { System.clearProperty(it) }
        OkHttpManager.okhttpClient.connectionPool().evictAll()
    }
}
