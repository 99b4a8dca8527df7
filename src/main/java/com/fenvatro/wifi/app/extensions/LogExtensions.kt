/*
 * Logs any value at info level, tagged with the receiver's short class name.
 */
package com.fenvatro.wifi.app.extensions

import android.util.Log

fun Any.info(value: Any?) {
    Log.i(ClassNameHelper.shortSimpleName(this::class.java), "${value ?: "null"}")
}
