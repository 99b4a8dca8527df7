package com.fenvatro.wifi.ui.login.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.getColorCompat
import com.fenvatro.wifi.app.extensions.reportEvent
import com.fenvatro.wifi.app.extensions.setGone
import com.fenvatro.wifi.app.extensions.setVisible
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.SimpleContainerBinding
import com.just.agentwebX5.AgentWeb
import com.tencent.smtt.sdk.WebView
import qiu.niorgai.a_2

class RegisterProtocolActivity : BaseActivity<SimpleContainerBinding>() {
    companion object {
        /**
         * Built once from defaultBaseUrl when the companion loads, so later base URL changes are
         * not picked up.
         */
        private val PROTOCOL_URL = ApiManager.instance.defaultBaseUrl + "user/regisProtocol"
        fun start(activity: Activity) {
            activity.reportEvent("djyhxy")
            activity.startActivity(Intent(activity, RegisterProtocolActivity::class.java))
        }
    }

    override val activityConfig by lazy {
        ActivityConfig(R.layout.simple_container,
                toolBarConfig = ToolBarConfig(
                        true, "WiFi 使用协议",
                        {
                            it.layoutToolbar.setBackgroundColor(getColorCompat(R.color.white))
                            it.tvTitle.textSize = 17f
                            it.tvTitle.setTextColor(getColorCompat(R.color.darkGray))
                            // The back icon is hidden and replaced by a text button that also
                            // finishes the screen.
                            it.ivBack.setGone()
                            it.tvBack.apply {
                                setVisible()
                                text = "返回"
                                setTextColor(getColorCompat(R.color.darkGray))
                                setOnClickListener { finish() }
                            }
                            // Runs inside the toolbar setup, after the title bar colours are
                            // applied.
                            a_2.a(this, false)
                        }
                )
        )
    }

    override fun onPrepare(bundle: Bundle?) {
        // -1 for both sizes is MATCH_PARENT, so the web view fills rootLayout.
        val agent = AgentWeb.a(this).a(binding.rootLayout, LinearLayout.LayoutParams(-1, -1))
                .b()
                .a()
        agent.a(AgentWeb.SecurityType.strict)
        agent.a(WebView(this))
        val webCtrl = agent.a()
        // The URL is loaded only after the agent and its WebView are configured above.
        webCtrl.a()
        webCtrl.a(PROTOCOL_URL)
    }

}
