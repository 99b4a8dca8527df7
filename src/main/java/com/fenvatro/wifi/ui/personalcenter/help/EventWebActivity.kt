/*
 * Shows an EventInfo's url in a full-size X5 web view placed inside the layout's linearLayout.
 * Callers open it through start, which puts the EventInfo into the intent extras. onPrepare reads
 * that EventInfo back lazily, builds the web view and loads its url.
 */
package com.fenvatro.wifi.ui.personalcenter.help

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Bundle
import android.widget.LinearLayout
import com.fenvatro.wifi.R
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.BaseLinearBinding
import com.fenvatro.wifi.ui.main.event.EventInfo
import com.just.agentwebX5.AgentWeb
import com.tencent.smtt.sdk.WebView
import org.jetbrains.anko.startActivity

class EventWebActivity : BaseActivity<BaseLinearBinding>() {

    override val activityConfig: ActivityConfig by lazy {
        ActivityConfig(R.layout.activity_event_web, ToolBarConfig(true))
    }

    /**
     * Read on first use in onPrepare; the cast throws if the extra is missing or of another type.
     */
    private val eventInfo: EventInfo by lazy {
        intent.getSerializableExtra(eventInfoKey) as EventInfo
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        window.setFormat(PixelFormat.TRANSPARENT)
        val agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.linearLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
        // The strict security type is set before the web view is built, and the url load starts as
        // soon as ready returns.
        agentWeb.setSecutityType(AgentWeb.SecurityType.strict)
                .setWebView(WebView(this))
                .createAgentWeb()
                .ready()
                .go(eventInfo.url)
    }

    companion object {

        private val eventInfoKey = "key_event_info"

        /**
         * Stored under eventInfoKey so that the lazy eventInfo finds it.
         */
        fun start(activity: Activity , eventInfo: EventInfo) {
            activity.startActivity<EventWebActivity>(eventInfoKey to eventInfo)
        }
    }
}
