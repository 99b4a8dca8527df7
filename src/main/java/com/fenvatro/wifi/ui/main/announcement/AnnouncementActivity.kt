/*
 * Shows one announcement, either the one passed to start or the first result of
 * getAnnouncementInfos(1, 1). Once shown, its HTML content is rendered in a WebView and it is
 * marked read on the server. The cached counters in UserInfoManager.newInfo are also updated.
 * Links tapped inside the page are handed to the system rather than loaded in place.
 */
package com.fenvatro.wifi.ui.main.announcement

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout

import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.extensions.visible
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.AnnouncementBinding
import com.just.agentwebX5.AgentWeb
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.jetbrains.anko.intentFor

//公告
class AnnouncementActivity : BaseActivity<AnnouncementBinding>() {
    companion object {
        /**
         * With no info, the screen fetches an announcement itself in onLoadData.
         */
        fun start(activity: Activity, info: AnnouncementInfo? = null) {
            if (info != null) {
                val intent = activity.intentFor<AnnouncementActivity>(
                        "ANNOUNCEMENT_INFO" to info)
                activity.startActivity(intent)
            } else {
                activity.startActivity(activity.intentFor<AnnouncementActivity>())
            }
        }
    }

    override val activityConfig: ActivityConfig by lazy {
        ActivityConfig(R.layout.activity_announcement, ToolBarConfig(true, "公告通知") { })
    }

    private val announcementInfo: AnnouncementInfo? by lazy {
        // as? yields null when the extra is absent or of another type, which sends onLoadData down
        // the fetch path.
        intent.getSerializableExtra("ANNOUNCEMENT_INFO") as? AnnouncementInfo
    }

    /**
     * Built lazily on the first showData, after the binding exists. The client is set after
     * creation, so every link navigation opens as ACTION_VIEW, and returning true keeps the
     * current page.
     */
    private val agentWeb: AgentWeb by lazy {
        val webView = WebView(this)
        AgentWeb.with(this)
                .setAgentWebParent(binding.container, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setSecutityType(AgentWeb.SecurityType.strict)
                .setWebView(webView)
                .createAgentWeb().ready().go(null).apply {
                    webView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                            startActivity(Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(url)
                            })
                            return true
                        }
                    }
                }
    }

    /**
     * Used only when the fetch returns an empty result list.
     */
    private fun showEmptyView() {
        binding.titleText.visible()
    }

    private fun showData(announcementInfo: AnnouncementInfo) {
        binding.announcement = announcementInfo
        // content is inserted unescaped into the body of a minimal page with a mobile viewport and
        // zoom from 0.1 to 10.
        agentWeb.getLoader().loadDataWithBaseURL(null, """
<!DOCTYPE html>
<html lang="zh-cn">
<head>
     <meta charset="UTF-8">
     <title>消息通知</title>
     <meta name="viewport" content="width=device-width, user-scalable=yes, initial-scale=1.0, maximum-scale=10.0, minimum-scale=0.1">
</head>
<body>
${announcementInfo.content}</body>""", "text/html", "utf-8", null)

        // 自动标注成已读
        ApiManager.getOtherService().markMessageRead(announcementInfo.id
        ).success { _, _ ->
        }.setShowToast(false).setShowLoading(false).enqueue(this)

        //刷新统计信息里面的消息气泡
        val newInfo = UserInfoManager.newInfo
        // Only when stats are cached: clear the announcement bubble flag locally, then store the
        // server's latest message time. newInfo is reread inside the callback because the cached
        // object may have been replaced meanwhile.
        newInfo?.let {
            it.newAnnouncement = false
            ApiManager.getOtherService().getUnreadCount(UserInfoManager.userInfo?.parkId).success({ latestTimeData, _ ->
                val currentNewInfo = UserInfoManager.newInfo
                currentNewInfo?.let {
                    it.latestAnnouncementTime = latestTimeData.messageLastTime
                }
            }).setShowToast(false).setShowLoading(false).enqueue(this)
        }
    }

    /**
     * A passed-in announcement skips the network request entirely.
     */
    override fun onLoadData() {
        if (announcementInfo != null) {
            showData(announcementInfo!!)
        } else {
            // Shows the first result, or the empty view when the list is empty.
            ApiManager.getOtherService().getAnnouncementInfos(1, 1).success({ data, _ ->
                if (data.results.isNotEmpty()) {
                    showData(data.results[0])
                } else {
                    showEmptyView()
                }
            }).setShowLoading(true).enqueue(this)
        }
    }
}
