/*
 * Base for errors carrying a numeric result code; the companion lists the server codes
 * BaseResponseCallback matches, plus three negative codes.
 */
package com.fenvatro.wifi.app.response

abstract class ApiException(override val message: String, val resultCode: Int) : Throwable(message) {

    companion object {

        const val NOT_LOGIN = 650

        const val NOT_BUY_PACKAGE = 100601
        const val PACKAGE_OUT_DATE = 100602

        const val NO_DATA = -2

        const val NETWORK = -3

        const val UNKNOWN = -1

    }

}
