/*
 * Server reply envelope of message, result code, success flag and nullable payload; each field has
 * a default.
 */
package com.fenvatro.wifi.app.response

import java.io.Serializable

data class BaseResponse<out T>(val msg: String = "",
                               val resultCode: Int = 0,
                               val success: Boolean = false,
                               val data: T? = null) : Serializable
