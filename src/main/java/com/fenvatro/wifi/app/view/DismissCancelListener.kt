/*
 * Routes a dialog cancel, such as the back key, to BuyPackageDialogHelper.dismiss.
 */
package com.fenvatro.wifi.app.view

import android.content.DialogInterface

object DismissCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        BuyPackageDialogHelper.dismiss()
    }
}
