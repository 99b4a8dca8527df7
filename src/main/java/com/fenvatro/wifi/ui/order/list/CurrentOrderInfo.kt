/*
 * Holds the user's current package and works out from the end time whether it has expired.
 */
package com.fenvatro.wifi.ui.order.list

import com.fenvatro.wifi.app.response.BaseInfo
import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 当前缴费的订单信息，包含了套餐名称，剩余时长，以及到期时间
 *
 * @property[comboName] 用户当前可用的套餐名称
 * @property[endTime] 到期时间
 * @property[daysRemaining] 剩余时长
 */
data class CurrentOrderInfo(val comboName: String,
                            val endTime: String? = null,
                            @SerializedName("surplusDays") val daysRemaining: Int) : BaseInfo() {
    private fun getEndTimeDate(): Date? {
        return try {
            // A null or malformed endTime makes parse throw, and the catch returns null.
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(endTime)
        } catch (e: Exception) {
            null
        }

    }

    /**
     * 用户当前是否已经过期
     */
    val outDate: Boolean
        get() = getEndTimeDate()?.before(Date()) ?: true

}
