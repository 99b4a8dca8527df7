/*
 * Data holder for a purchased package's name, start time, end time and remaining days.
 */
package com.fenvatro.wifi.ui.personalcenter

import com.fenvatro.wifi.app.response.BaseInfo

data class ComboOrderInfo(val comboName: String, val createTime: String, val endTime: String, val surplusDays: String) : BaseInfo()
