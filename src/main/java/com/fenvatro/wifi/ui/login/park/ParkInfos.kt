package com.fenvatro.wifi.ui.login.park

import com.fenvatro.wifi.app.response.BasePageInfo

/**
 * The park list answer of park/getAllPark.
 */
class ParkInfos : BasePageInfo<ParkInfo>()
