/*
 * Pairs a check code with a user id; both are required.
 */
package com.fenvatro.wifi.ui.login.register

import com.fenvatro.wifi.app.response.BaseInfo

data class VertifyCaptchaInfo(
        val checkcode: String,
        val userId: String
) : BaseInfo()
