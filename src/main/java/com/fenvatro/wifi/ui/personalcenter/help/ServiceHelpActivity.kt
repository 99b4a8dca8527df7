package com.fenvatro.wifi.ui.personalcenter.help

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.reportEvent
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.EmptyListBaseBinding
import com.github.zalmefen.recyclerview.b_2
import com.github.zalmefen.recyclerview.f
import org.jetbrains.anko.startActivity

class ServiceHelpActivity : BaseActivity<EmptyListBaseBinding>() {

    private val activityConfig: ActivityConfig by lazy {
        ActivityConfig(R.layout.activity_empty_list_base, ToolBarConfig(true, getString(R.string.help_center)))
    }

    private lateinit var serviceHelpAdapter: f<FaqInfo>

    override fun getActivityConfig2(): ActivityConfig {
        return activityConfig
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        // The adapter is created here but attached only once data arrives, in showFaqList.
        serviceHelpAdapter = f<FaqInfo>(this
                , R.layout.item_service_help)
                .apply {
                    a(ItemClickListener())
                }
        binding.recyclerView
                .apply {
                    layoutManager = LinearLayoutManager(this@ServiceHelpActivity)
                    // The empty view covers the case of an empty or not yet loaded list.
                    emptyView = binding.rlEmpty
                }
    }

    override fun onLoadData() {
        ApiManager.instance.getPersonalService()
                .getFaqList()
                .success { data, _ -> showFaqList(data) }
                .apply {
                    // Error messages from the request are shown automatically; the request is
                    // bound to this activity's lifecycle.
                    setAutoHandleMessage(true)
                    bind(this@ServiceHelpActivity)
                }
    }

    private fun showFaqList(data: List<FaqInfo>) {
        binding.recyclerView
                .setAdapter(serviceHelpAdapter)
        // Each call supplies the full FAQ list from the server response.
        serviceHelpAdapter.b(data)
    }

    companion object {

        fun start(activity: Activity) {
            // The entry event is reported before the screen opens, so every launch is counted.
            reportEvent(activity,"fwbz")
            activity.startActivity<ServiceHelpActivity>()
        }
    }

    inner class ItemClickListener : b_2.b_3 {

        /**
         * Reports the click, then opens the selected FAQ's answer page.
         */
        fun onItemClick(faqInfo: FaqInfo) {
            reportEvent(this@ServiceHelpActivity,"djbz")
            HelpDetailActivity.start(this@ServiceHelpActivity,faqInfo)
        }

    }
}
