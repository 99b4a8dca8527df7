package com.fenvatro.wifi.uitls

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings

object WifiUtils {
    /**
     * Set by WifiConnector.init. Calling isAndroidTarget28 or connect before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Application

    /**
     * Opens the system's Wi-Fi settings, where the user picks the park's network.
     */
    fun openWifi(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the settings screen.
        context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Runs on API 28+ while the app targets 28+.
     */
    fun isAndroidTarget28() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.P

    /**
     * Runs on Android 13 (API 33).
     */
    fun isAndroid13() = Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU

    object WifiConnector {
        fun init(context: Application) {
            WifiUtils.context = context
        }

        /**
         * Turns Wi-Fi on and opens the system's Wi-Fi picker.
         */
        fun connect(activity: Activity) {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (!wifiManager.isWifiEnabled) wifiManager.isWifiEnabled = true
            openWifi(activity)
        }
    }
}
