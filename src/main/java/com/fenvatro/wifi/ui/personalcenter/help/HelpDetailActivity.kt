/*
 * Shows one FAQ answer under the help center title. It wraps the answer's HTML in a fixed page
 * head and loads the result as data into an X5 web view. start places the FaqInfo in the intent,
 * and onPrepare reads it back, builds the web view, then loads the page.
 */
package com.fenvatro.wifi.ui.personalcenter.help

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import com.fenvatro.wifi.R
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.LinearBinding
import com.just.agentwebX5.AgentWeb
import com.tencent.smtt.sdk.WebView
import org.jetbrains.anko.startActivity

class HelpDetailActivity : BaseActivity<LinearBinding>() {

    override val activityConfig: ActivityConfig by lazy {
        ActivityConfig(R.layout.activity_help_detail, ToolBarConfig(true, getString(R.string.help_center)))
    }

    private val faqInfo: FaqInfo by lazy {
        intent.getSerializableExtra(faqInfoKey) as FaqInfo
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        val agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setSecutityType(AgentWeb.SecurityType.strict)
                .setWebView(WebView(this))
                .createAgentWeb()
                .ready()

        // The page head sets UTF-8 and a zoomable viewport; the answer is inserted as is, so any
        // markup inside it is rendered.
        val htmlStart = """
<!DOCTYPE html>
<html lang="zh-cn">
<head>
     <meta charset="UTF-8">
     <title>消息通知</title>
     <meta name="viewport" content="width=device-width, user-scalable=yes, initial-scale=1.0, maximum-scale=10.0, minimum-scale=0.1">
</head>
<body>
"""
        val htmlEnd = "</body>"
        val html = """$htmlStart${faqInfo.answer}$htmlEnd"""
        // go(null) loads no URL; the page comes from loadDataWithBaseURL with a null base, so
        // relative links in the answer have nothing to resolve against.
        agentWeb.go(null)
                .getLoader()
                .loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    companion object {

        private val faqInfoKey = "key_faq_info"

        fun start(activity: Activity,faqInfo: FaqInfo) {
            activity.startActivity<HelpDetailActivity>(faqInfoKey to faqInfo)
        }
    }

}
