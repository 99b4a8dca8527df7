/*
 * Wraps the in-memory store of a fresh CookieManager and copies each add and remove into the
 * private "cookies" preferences, which are loaded back when the store is constructed. Reads are
 * answered from memory only. Writes change memory and queue an asynchronous preferences write
 * through apply().
 */
package com.fenvatro.wifi.app.cookie

import android.app.Application
import android.content.Context
import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

/**
 * A CookieStore that survives restarts: every cookie is kept in memory and mirrored into
 * SharedPreferences, one entry per uri and cookie name.
 */
class PersistentCookieStore(context: Application) : CookieStore {
    private val prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE)
    private val store = CookieManager().cookieStore

    init {
        // Each saved key is uri|name, so cutting at the last '|' gives the uri back; the saved
        // value is parsed again as a cookie header.
        prefs.all.forEach { (key, value) ->
            HttpCookie.parse(value as String).forEach { store.add(URI(key.substringBeforeLast('|')), it) }
        }
    }

    private fun keyOf(uri: URI?, cookie: HttpCookie) = "${uri ?: ""}|${cookie.name}"

    override fun add(uri: URI?, cookie: HttpCookie) {
        store.add(uri, cookie)
        val domain = cookie.domain?.let { "; Domain=$it" } ?: ""
        // Only name, value, path (default "/") and domain are written, so these are all that come
        // back after a restart.
        prefs.edit().putString(keyOf(uri, cookie), "${cookie.name}=${cookie.value}; Path=${cookie.path ?: "/"}$domain").apply()
    }

    override fun get(uri: URI): List<HttpCookie> = store.get(uri)

    override fun getCookies(): List<HttpCookie> = store.cookies

    override fun getURIs(): List<URI> = store.urIs

    override fun remove(uri: URI?, cookie: HttpCookie): Boolean {
        prefs.edit().remove(keyOf(uri, cookie)).apply()
        return store.remove(uri, cookie)
    }

    override fun removeAll(): Boolean {
        prefs.edit().clear().apply()
        return store.removeAll()
    }
}
