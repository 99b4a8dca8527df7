/*
 * Returns a class's simple name cut to at most 23 characters; shorter names come back unchanged.
 */
package com.fenvatro.wifi.app.extensions

object ClassNameHelper {

    fun shortSimpleName(javaClass: Class<*>): String {
        val simpleName = javaClass.simpleName
        val endIndex = if (simpleName.length > 23) 23 else simpleName.length
        return simpleName.substring(0, endIndex)
    }
}
