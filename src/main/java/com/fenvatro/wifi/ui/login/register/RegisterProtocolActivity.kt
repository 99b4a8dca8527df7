/*
 * Shows the registration protocol page in an AgentWeb-managed Tencent X5 WebView that fills the
 * root layout. The page sits under a restyled toolbar whose back arrow is replaced by a text
 * button that finishes the activity. The web view is built in onPrepare in a set order: configure
 * the builder, set the security type and the view, create the instance, call ready, then load the
 * URL.
 */
package com.fenvatro.wifi.ui.login.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.getColorCompat
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.app.extensions.gone
import com.fenvatro.wifi.app.extensions.visible
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.SimpleContainerBinding
import com.just.agentwebX5.AgentWeb
import com.tencent.smtt.sdk.WebView
import qiu.niorgai.StatusBarCompat

class RegisterProtocolActivity : BaseActivity<SimpleContainerBinding>() {
    companion object {
        /**
         * Built from ApiManager.defaultBaseUrl when the companion object is first initialized.
         */
        private val PROTOCOL_URL = ApiManager.defaultBaseUrl + "user/regisProtocol"
        fun start(activity: Activity) {
            activity.onUMengEvent("djyhxy")
            activity.startActivity(Intent(activity, RegisterProtocolActivity::class.java))
        }
    }

    override val activityConfig by lazy {
        ActivityConfig(R.layout.activity_register_protocol,
                toolBarConfig = ToolBarConfig(
                        true, "WiFi 使用协议",
                        {
                            // Restyles the default toolbar with a white background and a dark gray
                            // title set to 17sp.
                            rlToolbar.setBackgroundColor(getColorCompat(R.color.white))
                            tvTitle.textSize = 17f
                            tvTitle.setTextColor(getColorCompat(R.color.darkGray))
                            // The icon back button is hidden, and the text button below replaces
                            // it, calling finish on click.
                            ivBack.gone()
                            tvLeftBack.apply {
                                visible()
                                text = "返回"
                                setTextColor(getColorCompat(R.color.darkGray))
                                setOnClickListener { finish() }
                            }
                            StatusBarCompat.translucentStatusBar(this@RegisterProtocolActivity, false)
                        }
                )
        )
    }

    override fun onPrepare(bundle: Bundle?) {
        val agent = AgentWeb.with(this).setAgentWebParent(binding.rootLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
        // The security type and the web view go on the builder before createAgentWeb, which builds
        // the instance from these settings.
        agent.setSecutityType(AgentWeb.SecurityType.strict)
        agent.setWebView(WebView(this))
        val webCtrl = agent.createAgentWeb()
        // ready is called on the created instance before go loads PROTOCOL_URL.
        webCtrl.ready()
        webCtrl.go(PROTOCOL_URL)
    }

}
