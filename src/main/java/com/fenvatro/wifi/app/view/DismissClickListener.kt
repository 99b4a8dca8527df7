/*
 * Close-icon handler that releases the buy-package dialog through the helper.
 */
package com.fenvatro.wifi.app.view

import android.view.View

object DismissClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        BuyPackageDialogHelper.dismiss()
    }
}
