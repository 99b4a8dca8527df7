/*
 * Defines a screen laid out from activity_connect_tutorial that is opened through start() and
 * draws under a translucent status bar. Tapping the icon just closes it. Tapping the label logs an
 * analytics event, hands off to WifiUtils.WifiConnector.connect and then closes.
 */
package com.fenvatro.wifi.ui.main

import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.IconRowBinding
import com.fenvatro.wifi.uitls.WifiUtils
import android.app.Activity
import android.os.Bundle
import org.jetbrains.anko.startActivity
import qiu.niorgai.StatusBarCompat

class ConnectTutorialActivity : BaseActivity<IconRowBinding>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity<ConnectTutorialActivity>()
        }
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        addExtraStatusBarPadding(binding.root)
    }

    override fun onInitViews() = binding.run {
        icon.setOnClickListener { finish() }

        label.setOnClickListener {
            onUMengEvent("djtsl3")
            // connect runs before finish() so the activity passed to it is still alive when it is
            // used.
            WifiUtils.WifiConnector.connect(this@ConnectTutorialActivity)
            finish()
        }
    }

    /**
     * The lazy delegate builds the config on first read, not when the activity is constructed.
     */
    override val activityConfig by lazy {
        ActivityConfig(
            R.layout.activity_connect_tutorial,
            ToolBarConfig(
                false,
                otherAction = {
                    StatusBarCompat.translucentStatusBar(this@ConnectTutorialActivity, false)
                }
            )
        )
    }
}
