package com.fenvatro.wifi.app.response

/**
 * One page of a list answer: the items and whether a further page exists.
 */
open class BasePageInfo<T>(val results: List<T> = emptyList(), val next: Boolean = false) : BaseInfo()
