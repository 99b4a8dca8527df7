/*
 * Holds one string key and value; its string form uses the FilterType(key=…, value=…) label.
 */
package com.fenvatro.wifi.ui.personalcenter.failure

data class KeyValuePair(val key : String , val value : String) {

    override fun toString() = "FilterType(key=$key, value=$value)"
}
