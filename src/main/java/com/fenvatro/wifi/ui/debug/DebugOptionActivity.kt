/*
 * Lets the user switch the API backend at runtime from a list of base URLs. initServerList builds
 * the entries, flags the one matching Retrofit's current base URL and binds them to a
 * SimpleBindingAdapter whose presenter is ServerSelectListener. Picking a row rebuilds Retrofit
 * through ApiManager with that base URL, then hands the user to UserInfoManager.returnToLogin.
 */
package com.fenvatro.wifi.ui.debug

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.RecyclerViewBinding
import com.github.zalmefen.recyclerview.BaseBindingAdapter
import com.github.zalmefen.recyclerview.SimpleBindingAdapter

import org.jetbrains.anko.toast

/**
 * 用于切换服务器的好东西
 */
class DebugOptionActivity : BaseActivity<RecyclerViewBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initServerList()
    }

    /**
     * Kept lazy so getString is not called until the config is first read, rather than while the
     * Activity is being constructed.
     */
    override val activityConfig: ActivityConfig by lazy {
        ActivityConfig(R.layout.activity_debug_option,
                       ToolBarConfig(true,
                                                     title = getString(R.string.debug_option)))
    }

    /**
     * 服务器列表
     */
    private fun initServerList() {
        val dataSet = with(arrayListOf<DebugInfo>()) {
            add(DebugInfo(baseUrl = "https://api.server.example/wifi/v1/",
                          name = "正式环境 HTTPS 服务器"))
            add(DebugInfo(baseUrl = "http://wifiapi.server.example:8888/wifi/",
                          name = "外网测试服务器"))
            add(DebugInfo(baseUrl = "http://192.168.1.16:8086/",
                          name = "内网测试服务器"))
            add(DebugInfo(baseUrl = "http://192.168.1.11:18088/mockjsdata/9/",
                          name = "RAP 内网"))
            add(DebugInfo(baseUrl = "http://rapapi.org/mockjsdata/20982/",
                          name = "RAP 官方外网"))
            add(DebugInfo(baseUrl = "",
                          name = "1.1.6 (Build 10)"))

            val url = ApiManager.getRetrofit().baseUrl()
            firstOrNull {
                it.baseUrl.startsWith("${url.scheme()}://${url.host()}")
            }?.selected = true
            this
        }

        val recyclerView = binding.recyclerView
        // 列表项布局
        val adapter: SimpleBindingAdapter<DebugInfo> = SimpleBindingAdapter<DebugInfo>(this, R.layout.item_debug_option)
        adapter.replaceAll(dataSet)
        adapter.setPresenter(ServerSelectListener())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    inner class ServerSelectListener : BaseBindingAdapter.BindingPresenter {
        fun onServerSelected(data: DebugInfo) {
            // Rows with an empty base URL only show text, so tapping them leaves the server
            // unchanged.
            if (data.baseUrl.isEmpty()) return
            ApiManager.createRetrofit(data.baseUrl)
            toast("切换到${data.name}\n${data.baseUrl}")

            UserInfoManager.returnToLogin(this@DebugOptionActivity)
        }
    }


    /**
     * selected is a var so that the entry matching the live server can be flagged after the list
     * has been built.
     */
    data class DebugInfo(val baseUrl: String,
                         val name: String,
                         var selected: Boolean = false)

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DebugOptionActivity::class.java))
        }
    }
}
