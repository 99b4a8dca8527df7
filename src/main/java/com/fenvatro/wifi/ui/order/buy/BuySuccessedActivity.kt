/*
 * Confirmation screen opened after a WeChat payment succeeds. Its toolbar hides the back icon, so
 * tapping the text, which opens MainActivity, is the way onward.
 */
package com.fenvatro.wifi.ui.order.buy

import android.app.Activity
import android.content.Intent
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.gone
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.TextViewBinding
import com.fenvatro.wifi.ui.main.MainActivity

class BuySuccessedActivity : BaseActivity<TextViewBinding>() {

    override val activityConfig: ActivityConfig by lazy {
        ActivityConfig(
                R.layout.activity_buy_successed,
                ToolBarConfig(true, title = "充值") {
                    // Hiding the back icon keeps the user from returning to the payment flow.
                    ivBack.gone()
                })
    }

    override fun onInitViews() {
        binding.textView.setOnClickListener({ MainActivity.start(this@BuySuccessedActivity) })
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, BuySuccessedActivity::class.java))
        }
    }
}
