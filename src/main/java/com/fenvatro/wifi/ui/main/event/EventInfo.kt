package com.fenvatro.wifi.ui.main.event

import com.fenvatro.wifi.app.response.BaseInfo

/**
 * 活动: its picture in the event centre and the page it opens.
 */
data class EventInfo(
        val id: String,
        val imgUrl: String,
        val url: String
) : BaseInfo()
