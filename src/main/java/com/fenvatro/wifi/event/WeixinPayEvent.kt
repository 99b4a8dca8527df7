package com.fenvatro.wifi.event

/**
 * Posted by WXPayEntryActivity when WeChat reports a successful payment.
 */
object WeixinPayEvent : AppEvent()
