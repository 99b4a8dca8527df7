package com.fenvatro.wifi.app.response

/**
 * Data of the answers that carry nothing but their success flag.
 */
class EmptyInfo : BaseInfo()
