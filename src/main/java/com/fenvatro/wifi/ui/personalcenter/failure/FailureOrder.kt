/*
 * Holds one repair order record, with defaults so most fields may be absent, and turns its numeric
 * status into the timestamp and label to display.
 */
package com.fenvatro.wifi.ui.personalcenter.failure

import com.fenvatro.wifi.app.response.BaseInfo

data class FailureOrder(
        val address: String = "",
        val employeeName: String = "",
        val evaluateContent: String = "",
        val handleDate: String = "",
        val remark: String = "",
        val updateTime: String = "",
        val contrastTime: Long = 0,
        val createTime: String = "",
        val description: String,
        val evaluate: Int,
        val id: String,
        val name: String,
        val phone: String = "",
        val status: Int = 0,
        val typeName: String = "",
        val imagesList: List<ImageUrl> = emptyList()

) : BaseInfo() {

    /**
     * Status 1 shows createTime, 2 and 3 share handleDate, 4 shows updateTime; any other status,
     * including the default 0, gives an empty string.
     */
    val latestTime: String
        get() = when(status){
            1 -> createTime
            2, 3 -> handleDate
            4 -> updateTime
            else -> ""
        }

    /**
     * Looks status up in the companion table, so an unmapped status gives an empty string rather
     * than null.
     */
    val statusName: String
        get() = statusNames[status] ?: ""

    data class ImageUrl (
            val imageUrl: String = ""
    ): BaseInfo()

    companion object {
        private val statusNames = mapOf(
                1 to "待处理",
                2 to "处理中",
                3 to "已解决",
                4 to "已评价"
        )
    }


}
