/*
 * Sends analytics events to MobclickAgent from a Context or a Fragment, with optional string
 * key-value attributes.
 */
package com.fenvatro.wifi.app.extensions

import android.content.Context
import android.support.v4.app.Fragment
import com.umeng.analytics.MobclickAgent

fun Context.onUMengEvent(eventId: String) {
    MobclickAgent.onEvent(this, eventId)
}

fun Context.onUMengEvent(eventId: String, vararg params: Pair<String, String>) {
    // The pairs become a map, so a repeated key keeps its last value.
    MobclickAgent.onEvent(this, eventId, mutableMapOf(*params))
}

fun Fragment.onUMengEvent(eventId: String) {
    // Passes the host activity, which is null while the fragment is detached.
    MobclickAgent.onEvent(activity, eventId)
}
