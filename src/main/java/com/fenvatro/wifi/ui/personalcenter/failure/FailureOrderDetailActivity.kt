/*
 * Shows one repair order handed over in the launching intent. start packs the order as a
 * serializable extra and logs an analytics event, then onPrepare binds the order to the layout,
 * switches the dividers to software rendering and fills a horizontal photo list.
 */
package com.fenvatro.wifi.ui.personalcenter.failure

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.FailureDetailBinding
import com.github.zalmefen.recyclerview.SimpleBindingAdapter
import org.jetbrains.anko.intentFor

class FailureOrderDetailActivity : BaseActivity<FailureDetailBinding>() {

    override val activityConfig by lazy {
        ActivityConfig(R.layout.activity_failure_order_detail,
                ToolBarConfig(
                        true,
                        "报修记录"
                ))
    }

    /**
     * Read lazily on first use in onPrepare; the cast throws if the extra is missing or of another
     * type, so the screen must be opened through start.
     */
    private val failureOrder by lazy { intent.getSerializableExtra("failure_order") as FailureOrder }

    override fun onPrepare(savedInstanceState: Bundle?) {

        binding.order = failureOrder

        setupLayers()

        setupImageList()

    }

    private fun setupImageList() {
        // Each ImageUrl is rendered with the item_failure_photo_url layout; an empty imagesList
        // leaves the row blank.
        val adapter = SimpleBindingAdapter<FailureOrder.ImageUrl>(this, R.layout.item_failure_photo_url)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter.addAll(failureOrder.imagesList)
    }

    private fun setupLayers() {
        binding.firstDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.secondDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.thirdDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    companion object {
        fun start(activity: Activity, failureOrder: FailureOrder) {
            activity.startActivity(activity.intentFor<FailureOrderDetailActivity>("failure_order" to failureOrder))
            // The event carries statusName, which is empty for a status outside 1 to 4.
            activity.onUMengEvent("fwbxjl", "报修状态" to failureOrder.statusName)
        }
    }
}
