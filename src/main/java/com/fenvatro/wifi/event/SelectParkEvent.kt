/*
 * App event carrying a single ParkInfo.
 */
package com.fenvatro.wifi.event

import com.fenvatro.wifi.ui.login.park.ParkInfo

data class SelectParkEvent(val parkInfo: ParkInfo):AppEvent()
