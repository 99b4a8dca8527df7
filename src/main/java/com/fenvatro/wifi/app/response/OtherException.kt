/*
 * Error for result codes without a dedicated type, keeping message and code.
 */
package com.fenvatro.wifi.app.response

class OtherException(message: String, resultCode: Int) : ApiException(message, resultCode)
