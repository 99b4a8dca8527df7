package com.fenvatro.wifi.ui.order.buy

import com.fenvatro.wifi.app.response.BaseInfo

/**
 * 支付参数
 *
 * @property[params] 支付参数
 * @property[qrcode] 二维码
 */
data class PayOrderInfo(val params: String = "", val qrcode: String = "") : BaseInfo()
