/*
 * Holds the login form state for data binding. The phone, password and captcha setters each notify
 * their own BR id, so bound views refresh on every change. loginWithPassword decides which
 * credential loginInfoComplete checks.
 */
package com.fenvatro.wifi.ui.login

import com.fenvatro.wifi.BR
import com.fenvatro.wifi.app.extensions.isPhoneLength
import com.fenvatro.wifi.app.response.BaseInfo
import com.fenvatro.wifi.ui.login.park.ParkInfo

class LoginInfo : BaseInfo() {

    /**
     * 手机号
     */
    var phone = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.phone)
        }

    /**
     * 登录密码
     */
    var password = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.password)
        }

    /**
     * 验证码
     */
    var captcha = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.captcha)
        }

    /**
     * 是否使用密码登录
     */
    var loginWithPassword = true

    /**
     * 登录的小区信息
     */
    var parkInfo: ParkInfo = ParkInfo()

    /**
     * 登录信息是否完整
     */
    val loginInfoComplete: Boolean
        get() = (parkInfo.parkName.isNotBlank() && phone.isPhoneLength()) && if (loginWithPassword) {
            // The form is complete only with a non-blank park name and a phone passing
            // isPhoneLength, plus the password in password mode or else the captcha; captcha mode
            // with an empty password still passes.
            password.isNotBlank()
        } else {
            captcha.isNotBlank()
        }
}
