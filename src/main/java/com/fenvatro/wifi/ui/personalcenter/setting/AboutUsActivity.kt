/*
 * Shows an about screen whose four rows copy the displayed WeChat id to the clipboard, open
 * WechatQQActivity in its WeChat or QQ mode, or open RegisterProtocolActivity. Callers start it
 * through open, which records an analytics event first. onPrepare fills the version label and
 * onInitViews wires the rows.
 */
package com.fenvatro.wifi.ui.personalcenter.setting

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.RelativeGridBinding
import com.fenvatro.wifi.ui.login.register.RegisterProtocolActivity
import org.jetbrains.anko.toast

class AboutUsActivity : BaseActivity<RelativeGridBinding>() {

    companion object {
        fun open(activity: Activity) {
            activity.onUMengEvent("fwgywm")
            activity.startActivity(Intent(activity, AboutUsActivity::class.java))
        }
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        binding.tvVersionName.text = "V1.1.6"
    }

    /**
     * Lazy config that BaseActivity reads for the layout and for a toolbar with the back control
     * enabled and a fixed title.
     */
    override val activityConfig by lazy {
        BaseActivity.ActivityConfig(R.layout.activity_about_us, BaseActivity.ToolBarConfig(true, "关于我们"))
    }

    override fun onInitViews() {
        super.onInitViews()
        // Fetched once per onInitViews and reused by every tap on the copy row.
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        binding.itemFour.setOnClickListener {
            // The text is read from tvWeixinId at tap time, so the copy matches whatever that view
            // shows then.
            val clipData = ClipData.newPlainText("微信账号", binding.tvWeixinId.text)
            // Assigning primaryClip replaces the clipboard's previous contents.
            clipboardManager.primaryClip = clipData
            toast("已将微信公众号复制到剪贴板")
        }
        binding.itemThree.setOnClickListener {
            WechatQQActivity.start(this, WechatQQActivity.TYPE_WECHAT)
        }
        binding.itemTwo.setOnClickListener {
            WechatQQActivity.start(this, WechatQQActivity.TYPE_QQ)
        }
        binding.itemOne.setOnClickListener {
            RegisterProtocolActivity.start(this)
        }
    }
}
