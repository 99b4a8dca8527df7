/*
 * Holds a park's name, id and a mutable selected flag.
 */
package com.fenvatro.wifi.ui.login.park

import com.fenvatro.wifi.app.response.BaseInfo

data class ParkInfo(
        val parkName: String = "",
        val parkId: String = "",
        var selected: Boolean = false
) : BaseInfo()
