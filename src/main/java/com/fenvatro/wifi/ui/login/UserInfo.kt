package com.fenvatro.wifi.ui.login

import com.fenvatro.wifi.app.response.BaseInfo
import com.google.gson.annotations.SerializedName

/**
 * 用户信息
 */
data class UserInfo(
        val userId: String = "",
        @SerializedName("mobile")
        val phone: String = "",
        val nickname: String = "",
        val headPortrait: String = "",
        val parkId: String = "",
        val parkName: String = "",
        val address: String = "") : BaseInfo()
