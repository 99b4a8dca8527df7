/*
 * Checks strings against regular expressions for phone, nickname, address and password rules, and
 * encodes text as Base64.
 */
package com.fenvatro.wifi.app.extensions

import android.util.Base64

fun String.isPhoneLength(): Boolean =
    length == 11
/**
 * Needs a leading 1 and then ten digits, eleven characters in all; isPhoneLength checks only the
 * count.
 */
val String.isPhone: Boolean get() = "^1\\d{10}$".toRegex().matches(this)
fun String.isNotPhone(): Boolean = !isPhone
val String.isNickname: Boolean get() = "^[a-zA-Z0-9_\\u4e00-\\u9fa5]{4,20}$".toRegex().matches(this)
fun String.isNotNickname(): Boolean = !isNickname
val String.isAddress: Boolean get() = "^.{1,50}$".toRegex().matches(this)
fun String.isNotAddress(): Boolean = !isAddress
/**
 * Accepts 6 to 12 characters that are neither whitespace nor CJK ideographs.
 */
fun String.isNotPassword(): Boolean = !"^[^\\u4e00-\\u9fa5\\s]{6,12}$".toRegex().matches(this)

fun String.base64Encode(): String {
    val encode = this.toByteArray(charset("UTF-8"))
    return Base64.encodeToString(encode, Base64.NO_WRAP)
}
