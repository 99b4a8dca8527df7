package com.fenvatro.wifi.ui.order.list

import com.fenvatro.wifi.app.response.BaseInfo
import com.google.gson.annotations.SerializedName

/**
 * 一个支付的订单信息
 *
 * @property[comboDays] 支付的时长
 * @property[comboMoney] 支付金额
 * @property[comboName] 支付的套餐名称
 * @property[payType] 支付方式
 * @property[payTime] 支付时间
 */
data class OrderInfo(val comboDays: String,
                     val comboMoney: String,
                     val comboName: String,
                     val payType: Int,
                     @SerializedName("paytime") val payTime: String) : BaseInfo() {
    /**
     * 支付的金额，包含了单位
     */
    val comboMoneyWithUnit: String
        get() = "${comboMoney}元"
}
