package com.fenvatro.wifi.app.manager

import android.app.Application
import com.fenvatro.wifi.app.cookie.PersistentCookieStore

object CookieStoreManager {
    private lateinit var context: Application

    /**
     * Built on first access, so init must run before cookie or clearCookies is used, or the
     * lateinit throws.
     */
    val cookie by lazy { PersistentCookieStore(context) }

    fun init(context: Application) {
        CookieStoreManager.context = context
    }

    fun clearCookies() {
        cookie.removeAll()
    }
}
