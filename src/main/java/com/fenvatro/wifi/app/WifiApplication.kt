/*
 * Application subclass that, in the main process, keeps itself in a global instance and then sets
 * up the networking, cookie, preference, Wi-Fi and image helpers, followed by the Bugly, X5 web
 * view, Umeng analytics and Umeng push SDKs. In LeakCanary's analyzer process it returns early, so
 * none of these are set up there and instance stays unassigned.
 */
package com.fenvatro.wifi.app

import android.support.multidex.MultiDexApplication
import com.fenvatro.wifi.app.delegates.PreferenceDelegate
import com.fenvatro.wifi.app.manager.CookieStoreManager
import com.fenvatro.wifi.app.manager.OkHttpManager
import com.fenvatro.wifi.uitls.ImageUtils
import com.fenvatro.wifi.uitls.WifiUtils
import com.squareup.leakcanary.LeakCanary
import com.tencent.bugly.Bugly
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent

open class WifiApplication : MultiDexApplication() {

    companion object {
        lateinit var instance: WifiApplication
            private set
    }

    override fun onCreate() {
        super.onCreate()
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // Nothing to initialize in this process
            return
        }
        // Assigned before the init calls below so it is available while they run; reading it
        // before this line throws UninitializedPropertyAccessException.
        instance = this
        OkHttpManager.init(this)
        CookieStoreManager.init(this)
        // Must run before any preference-backed property is first read or written, because each
        // delegate opens its file lazily from the context stored here.
        PreferenceDelegate.init(this)
        WifiUtils.WifiConnector.init(this)
        ImageUtils.init(this)
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true)
        QbSdk.initX5Environment(this, null)
        initUmeng()
        initPush()
    }

    private fun initUmeng() {
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL)
        // Uncaught exceptions are not collected by Umeng and are left to any other installed
        // handler.
        MobclickAgent.setCatchUncaughtExceptions(false)
        MobclickAgent.setDebugMode(false)
    }

    private fun initPush() {
        val pushAgent: PushAgent = PushAgent.getInstance(this)
        pushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {}
            override fun onFailure(code: String, message: String) {}
        })
        pushAgent.setDebugMode(false)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Only asks the runtime for a collection when the system reports low memory, and the
        // runtime may ignore the request.
        System.gc()
    }
}
