/*
 * Lists the user's payment orders. onPrepare sets up the adapter, the empty view and the layout
 * manager, onLoadData sends the order request, and showOrders fills the list from a successful
 * response. The activity is opened through the companion start, which calls onUMengEvent before
 * launching it.
 */
package com.fenvatro.wifi.ui.order.list

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.EmptyListBinding
import com.github.zalmefen.recyclerview.SimpleBindingAdapter

import org.jetbrains.anko.startActivity

/**
 * 当前用户的缴费列表
 */
class OrderListActivity : BaseActivity<EmptyListBinding>() {

    override val activityConfig: ActivityConfig by lazy {
        val toolBarConfig = ToolBarConfig(true, getString(R.string.order_detail))
        ActivityConfig(R.layout.activity_order_list, toolBarConfig)
    }

    /**
     * Because this is lateinit, onPrepare must run before showOrders, or reading it throws.
     */
    private lateinit var orderListAdapter: SimpleBindingAdapter<OrderInfo>

    override fun onPrepare(bundle: Bundle?) {
        orderListAdapter = SimpleBindingAdapter(this, R.layout.item_order)
        binding.rvOrder.setEmptyView(binding.tvEmpty)
        binding.rvOrder.setLayoutManager(LinearLayoutManager(this))
    }

    override fun onLoadData() {
        ApiManager.getOrderService().getOrderInfos(Int.MAX_VALUE, 1).success { t, _ ->
            showOrders(t.results)
        }.apply {
            setShowLoading(true)
        }.enqueue(this)
    }

    private fun showOrders(orderInfos: List<OrderInfo>) {
        // The adapter is attached here rather than in onPrepare, so the list has no adapter until
        // the first successful response arrives.
        binding.rvOrder.adapter = orderListAdapter
        orderListAdapter.replaceAll(orderInfos)
    }

    /**
     * 需要调用 start() 方法进行打开
     */
    companion object {
        fun start(activity: Activity) {
            activity.onUMengEvent("fwdd")
            activity.startActivity<OrderListActivity>()
        }
    }
}
