/*
 * Holds one buy-package prompt dialog at a time in a singleton field and picks its message from
 * the type. show dismisses any visible dialog before building a new one. The buy button, the close
 * icon and a cancel all end in dismiss, which clears the field so the next show starts fresh.
 */
package com.fenvatro.wifi.app.view

import android.app.Dialog
import android.content.Context
import android.support.v7.app.AppCompatDialog
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.fenvatro.wifi.R

object BuyPackageDialogHelper {

    enum class BuyPackageDialogType {
        NEVER_BUY,
        OUT_DATE
    }

    /**
     * Shared by all callers; null whenever no dialog is held.
     */
    private var dialog: Dialog? = null

    fun show(context: Context, type: BuyPackageDialogType = BuyPackageDialogType.NEVER_BUY) {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = AppCompatDialog(context, R.style.WifiAlertDialog).also {
            val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_never_buy_package, null)
            if (type == BuyPackageDialogType.OUT_DATE) {
                dialogView.findViewById<TextView>(R.id.tvMessage).apply {
                    text = "您的套餐已过期\n   马上去续费吧！"
                }
            } else {
                dialogView.findViewById<TextView>(R.id.tvMessage).apply {
                    text = "您尚未购买套餐\n   马上去购买吧！"
                }
            }
            dialogView.findViewById<TextView>(R.id.btn_buy_package)
                    .setOnClickListener(OpenBuyPackageListener(context))
            dialogView.findViewById<ImageView>(R.id.iv_cancel_buy_package)
                    .setOnClickListener(DismissClickListener)
            it.window.setDimAmount(0.6f)
            // The back key cancels the dialog but outside taps do not; a cancel reaches dismiss
            // through DismissCancelListener.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(true)
            it.setContentView(dialogView)
            it.setOnCancelListener(DismissCancelListener)
            it.show()
        }
    }

    fun dismiss() {
        dialog?.apply {
            if (isShowing) {
                // The listener is detached first, so the released dialog no longer routes cancel
                // callbacks back into this helper.
                setOnCancelListener(null)
                dismiss()
            }
        }
        dialog = null
    }
}
