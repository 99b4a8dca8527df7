/*
 * App event carrying a UserInfo; fromAvatarSetting defaults to false.
 */
package com.fenvatro.wifi.event

import com.fenvatro.wifi.ui.login.UserInfo

data class UserInfoEvent(val userInfo: UserInfo, val fromAvatarSetting: Boolean = false) : AppEvent()
