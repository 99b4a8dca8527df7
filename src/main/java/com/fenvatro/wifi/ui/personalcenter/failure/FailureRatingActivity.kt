/*
 * Shows a rating form for a failure order passed in through the launching intent. The toolbar's
 * right-hand text acts as the submit button, sending the star count and typed text to the personal
 * service. On success, the screen switches to a finished state, posts an analytics event and
 * reports it.
 */
package com.fenvatro.wifi.ui.personalcenter.failure

import android.app.Activity
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.extensions.gone
import com.fenvatro.wifi.app.extensions.visible
import com.fenvatro.wifi.app.extensions.textContent
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.RatingFormBaseBinding
import com.fenvatro.wifi.event.AnalyticsEvent
import com.fenvatro.wifi.event.EventBusManager
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.toast

class FailureRatingActivity : BaseActivity<RatingFormBaseBinding>() {

    override val activityConfig: ActivityConfig by lazy {
        ActivityConfig(
            R.layout.activity_failure_rating,
            ToolBarConfig(true, "评价") {
                tvRightText.visible()
                tvRightText.text = "提交"
                // Tapping this is the only path into submitRating.
                tvRightText.setOnClickListener {
                    submitRating()
                }
            }
        )
    }

    private val failureOrder: FailureOrder by lazy {
        // The cast throws if the extra is absent or of another type, so launch through start(),
        // which stores it under this key.
        intent.getSerializableExtra("failure_order") as FailureOrder
    }

    companion object {
        fun start(activity: Activity, failureOrder: FailureOrder) {
            activity.startActivity(activity.intentFor<FailureRatingActivity>("failure_order" to failureOrder))
        }
    }

    private fun submitRating() {
        val stars = binding.ratingBar.rating
        // Zero stars stops here, before any request is made.
        if (stars <= 0) {
            toast("请先对此次服务做出评价")
            return
        }
        // 提交评价
        ApiManager.getPersonalService()
            .evaluateFailure(failureOrder.id, stars.toInt(), binding.inputField.textContent)
            .success { _, _ ->
                binding.container.visible()
                // Hiding the button removes the way to submit a second time.
                baseBinding.tvRightText.gone()
                baseBinding.tvTitle.text = "评价成功"
                // 发送评价成功事件
                EventBusManager.postEvent(AnalyticsEvent.RATING_SUCCESS)
                // 上报评价提交成功
                onUMengEvent("pjtjcg")
            }.enqueue(this)
    }
}
