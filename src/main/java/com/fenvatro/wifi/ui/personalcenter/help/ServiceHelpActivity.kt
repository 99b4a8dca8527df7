/*
 * Lists FAQ entries in the help center and opens HelpDetailActivity for the tapped entry.
 * onPrepare creates the adapter and gives the recycler view its layout manager and empty view.
 * onLoadData fetches the list through ApiManager and, on success, attaches the adapter and fills
 * it. Row taps reach ItemClickListener, which the adapter holds as its presenter. start and
 * onItemClick each log an analytics event before navigating.
 */
package com.fenvatro.wifi.ui.personalcenter.help

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.EmptyListBaseBinding
import com.github.zalmefen.recyclerview.BaseBindingAdapter
import com.github.zalmefen.recyclerview.SimpleBindingAdapter
import org.jetbrains.anko.startActivity

class ServiceHelpActivity : BaseActivity<EmptyListBaseBinding>() {

    override val activityConfig: ActivityConfig by lazy {
        ActivityConfig(R.layout.activity_service_help, ToolBarConfig(true, getString(R.string.help_center)))
    }

    /**
     * Set in onPrepare and used by showFaqList, so it must exist before a response is handled.
     */
    private lateinit var serviceHelpAdapter: SimpleBindingAdapter<FaqInfo>

    override fun onPrepare(savedInstanceState: Bundle?) {
        serviceHelpAdapter = SimpleBindingAdapter<FaqInfo>(this
                , R.layout.item_service_help_content)
                .apply {
                    setPresenter(ItemClickListener())
                }
        binding.recyclerView
                .apply {
                    layoutManager = LinearLayoutManager(this@ServiceHelpActivity)
                    setEmptyView(binding.root)
                }
    }

    override fun onLoadData() {
        ApiManager.getPersonalService()
                .getFaqList()
                .success { data, _ -> showFaqList(data) }
                .apply {
                    setShowToast(true)
                    enqueue(this@ServiceHelpActivity)
                }
    }

    /**
     * The adapter is attached only here, so the list has none until the first successful load;
     * replaceAll swaps in the whole list.
     */
    private fun showFaqList(data: List<FaqInfo>) {
        binding.recyclerView
                .setAdapter(serviceHelpAdapter)
        serviceHelpAdapter.replaceAll(data)
    }

    companion object {

        fun start(activity: Activity) {
            activity.onUMengEvent("fwbz")
            activity.startActivity<ServiceHelpActivity>()
        }
    }

    inner class ItemClickListener : BaseBindingAdapter.BindingPresenter {

        fun onItemClick(faqInfo: FaqInfo) {
            onUMengEvent("djbz")
            HelpDetailActivity.start(this@ServiceHelpActivity,faqInfo)
        }

    }
}
