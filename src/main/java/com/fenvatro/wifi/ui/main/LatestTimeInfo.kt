/*
 * Holds two Long last-time values, for activities and messages, as a BaseInfo.
 */
package com.fenvatro.wifi.ui.main

import com.fenvatro.wifi.app.response.BaseInfo

data class LatestTimeInfo(
        val activityLastTime: Long,
        val messageLastTime: Long
) : BaseInfo()
