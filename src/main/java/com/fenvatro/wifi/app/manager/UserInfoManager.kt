/*
 * Keeps the logged-in user, the current order and the router info in the "default" preferences,
 * plus an in-memory NewInfo. logout can release the router first, then asks the server to end the
 * session. Every branch, success or error, ends in returnToLogin. That method opens the login
 * screen and then clears the three stored values and the cookies.
 */
package com.fenvatro.wifi.app.manager

import com.fenvatro.wifi.app.delegates.PreferenceDelegate
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.ui.login.LoginActivity
import com.fenvatro.wifi.ui.login.UserInfo
import com.fenvatro.wifi.ui.main.RouterInfo
import com.fenvatro.wifi.ui.order.list.CurrentOrderInfo

object UserInfoManager {

    /**
     * Not saved and not cleared by returnToLogin.
     */
    var newInfo: NewInfo? = null

    var userInfo: UserInfo? by PreferenceDelegate(key = "user_info"
            , defaultValue = null, name = "default", valueClass = UserInfo::class.java)

    var currentOrderInfo: CurrentOrderInfo? by PreferenceDelegate(key = "current_order_info"
            , defaultValue = null, name = "default", valueClass = CurrentOrderInfo::class.java)

    var routerInfo: RouterInfo? by PreferenceDelegate(key = "router_info"
            , defaultValue = null, name = "default", valueClass = RouterInfo::class.java)



    /**
     * then runs exactly once: after the request succeeds, after it fails, or at once when no
     * router is stored.
     */
    private fun disconnect(activity: BaseActivity<*>, then: () -> Unit) {
        routerInfo?.let {
            ApiManager.getConnectService().authorizeWifi(it.mac, it.rid, 2).success { _, _ -> then() }.apply {
                onError { _, _ -> then() }
                setShowLoading(false)
                setShowToast(false)
                enqueue(activity)
            }
        } ?: then()
    }

    private fun requestLogout(activity: BaseActivity<*>) {
        // Errors are not toasted and still lead to the login screen, so a failed logout cannot
        // leave the user stuck.
        ApiManager.getUserService().logout().success { _, _ -> returnToLogin(activity) }.apply {
            onError { _, _ -> returnToLogin(activity) }
            setShowToast(false)
            enqueue(activity)
        }
    }

    fun logout(activity: BaseActivity<*>, keepConnection: Boolean = false) {
        // The router is released first, while the session still authorises it; logout follows.
        if (keepConnection) requestLogout(activity) else disconnect(activity) { requestLogout(activity) }
    }

    fun returnToLogin(activity: BaseActivity<*>) {
        // The user is handed to LoginActivity before the next line clears it.
        LoginActivity.start(activity, userInfo)
        userInfo = null
        currentOrderInfo = null
        routerInfo = null
        CookieStoreManager.clearCookies()
    }
}
