/*
 * Holds one duration package plus a checked flag that bound views observe when the selection
 * changes.
 */
package com.fenvatro.wifi.ui.order.buy

import com.fenvatro.wifi.BR
import com.fenvatro.wifi.app.response.BaseInfo

/**
 * 一个时长套餐
 *
 * @property[comboDays] 时长
 * @property[comboId] 套餐 id
 * @property[comboMoney] 价格
 * @property[comboName] 套餐名称
 */
data class PackageInfo(val comboDays: String,
                       val comboId: String,
                       val comboMoney: String,
                       val comboName: String) : BaseInfo() {
    var checked: Boolean = false
        set(value) {
            field = value
            // Without this notification, bound views keep showing the old checked state.
            notifyPropertyChanged(BR.checked)
        }

}
