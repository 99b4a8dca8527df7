/*
 * Opens the buy-package screen, then releases the prompt dialog; the cast requires the context
 * given to show to be an Activity.
 */
package com.fenvatro.wifi.app.view

import android.app.Activity
import android.content.Context
import android.view.View
import com.fenvatro.wifi.ui.order.buy.BuyPackageActivity

class OpenBuyPackageListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        BuyPackageActivity.start(context as Activity)
        BuyPackageDialogHelper.dismiss()
    }
}
