package com.fenvatro.wifi.ui.splash

import com.umeng.message.inapp.InAppMessageManager
import com.umeng.message.inapp.UmengSplashMessageActivity

class UmengSplashActivity : UmengSplashMessageActivity() {
    /**
     * Configures the in-app message manager before the base splash decides what to show.
     */
    override fun onCustomPretreatment(): Boolean {
        InAppMessageManager.getInstance(this)
            .apply {
                // 是否开启调试模式
                setInAppMsgDebugMode(true)
                // 设置 App 主界面对应的 Activity
                setMainActivityPath("com.fenvatro.wifi.ui.main.SplashActivity")
            }
        return super.onCustomPretreatment()
    }
}
