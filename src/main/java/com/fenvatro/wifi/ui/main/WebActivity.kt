/*
 * Shows a web page in an AgentWeb-hosted X5 WebView. start packs the URL and an optional title
 * into intent extras, and lazy properties read them back once the intent exists. onPrepare then
 * builds the browser inside the binding root and loads the URL.
 */
package com.fenvatro.wifi.ui.main

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout

import com.fenvatro.wifi.R
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.LinearContainerBinding
import com.just.agentwebX5.AgentWeb
import com.tencent.smtt.sdk.WebView
import org.jetbrains.anko.intentFor

class WebActivity : BaseActivity<LinearContainerBinding>() {
    companion object {
        var urlKey = "key_url"
        var titleKey = "key_title"

        /**
         * title defaults to empty, so activities opened through start always carry the title
         * extra.
         */
        fun start(activity: Activity, url: String, title: String = "") {
            activity.startActivity(activity.intentFor<WebActivity>(urlKey to url, titleKey to title))
        }
    }

    /**
     * A missing title extra falls back to empty toolbar text.
     */
    override val activityConfig: ActivityConfig by lazy { ActivityConfig(R.layout.activity_web, ToolBarConfig(true, title ?: "")) }
    /**
     * Requires the URL extra: it is read lazily, on first use in onPrepare, into a non-null
     * String.
     */
    private val url: String by lazy { intent.getStringExtra(urlKey) }
    private val title: String? by lazy { intent.getStringExtra(titleKey) }

    override fun onPrepare(savedInstanceState: Bundle?) {
        val agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.root, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setSecutityType(AgentWeb.SecurityType.strict)
                .setWebView(WebView(this))
                .createAgentWeb().ready().go(null)
        // The page is requested only after the agent is fully built.
        agentWeb.getLoader().loadUrl(url)
    }
}
