/*
 * Shares one loading dialog among any number of pending Retrofit calls. show records the call and
 * creates the dialog only when none exists. cancelCall cancels and forgets a call, and closes the
 * dialog once no call is left. Cancelling the dialog with the back key runs every recorded call
 * through that same path.
 */
package com.fenvatro.wifi.app.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AppCompatDialog
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import com.fenvatro.wifi.R
import kotlinx.android.synthetic.main.dialog_loading.view.*
import retrofit2.Call

object LoadingDialog {
    private var dialog: Dialog? = null
    private val calls = mutableListOf<Call<*>>()

    fun show(context: Context, call: Call<*>) {
        calls.add(call)
        // A later call while the dialog exists is only recorded. For example, two shows followed
        // by one cancelCall keep the dialog open until the second cancelCall.
        if (dialog != null) return
        val newDialog = AppCompatDialog(context, R.style.AppTheme_Dialog)
        dialog = newDialog
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        val rotation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        view.action_loading.startAnimation(rotation)
        newDialog.window.setDimAmount(0.6f)
        newDialog.setCancelable(true)
        newDialog.setContentView(view)
        newDialog.setOnCancelListener(CancelAllListener)
        newDialog.show()
    }

    fun cancelCall(call: Call<*>) {
        call.cancel()
        calls.remove(call)
        dialog?.let {
            if (!calls.isEmpty()) return@let
            if (it.isShowing) it.dismiss()
            it.setOnCancelListener(null)
            dialog = null
        }
    }

    private object CancelAllListener : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            // iterate over a copy, cancelCall removes from the list
            for (call in calls.toList()) {
                cancelCall(call)
            }
        }
    }
}
