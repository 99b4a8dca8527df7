package com.fenvatro.wifi.ui.main

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.ui.login.LoginActivity

class SplashActivity : AppCompatActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null userInfo is treated as logged out and routes to login instead of main.
        if (UserInfoManager.userInfo == null) {
            LoginActivity.start(this)
        } else {
            MainActivity.start(this)
        }
        // Finished right after launching so Back never returns to this screen.
        finish()
    }
}
