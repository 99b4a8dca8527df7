/*
 * Wraps a Kotlin lambda as a Runnable so Android APIs can run it.
 */
package com.fenvatro.wifi.app.extensions

internal class FunctionRunnable(private val function: () -> Unit) : Runnable {

    override fun run() {
        function.invoke()
    }
}
