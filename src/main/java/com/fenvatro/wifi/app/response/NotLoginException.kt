/*
 * Error for result code NOT_LOGIN, carrying the server's message.
 */
package com.fenvatro.wifi.app.response

class NotLoginException(message: String) : ApiException(message, ApiException.NOT_LOGIN)
