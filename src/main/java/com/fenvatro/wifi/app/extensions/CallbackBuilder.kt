/*
 * Fluent wrapper around a Retrofit call that passes a BaseResponse's data to a success lambda.
 * Failures go to a login dialog, to toasts and an error layout, and to an error lambda. Setters
 * must be called before enqueue, which registers the call with the activity and, when showLoading
 * is set, shows a loading dialog tied to that call.
 */
package com.fenvatro.wifi.app.extensions

import android.support.v7.app.AlertDialog
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.app.response.ApiException
import com.fenvatro.wifi.app.response.BaseResponse
import com.fenvatro.wifi.app.response.BaseResponseCallback
import com.fenvatro.wifi.app.response.NotLoginException
import com.fenvatro.wifi.app.view.LoadingDialog
import com.fenvatro.wifi.base.BaseActivity
import org.jetbrains.anko.toast
import retrofit2.Call

class CallbackBuilder<D, in T : BaseResponse<D>>(
    private val call: Call<T>,
    private val successAction: (data: D, message: String) -> Unit,
    // 默认值
    private var errorAction: (error: Throwable, data: D?) -> Unit = { _, _ -> },
    private var showToast: Boolean = true,
    private var showErrorLayout: Boolean = false,
    private var showLoading: Boolean = true
) {

    fun onError(action: (error: Throwable, data: D?) -> Unit): CallbackBuilder<D, T> {
        errorAction = action
        return this
    }

    fun setShowToast(value: Boolean): CallbackBuilder<D, T> {
        showToast = value
        return this
    }

    fun setShowLoading(value: Boolean): CallbackBuilder<D, T> {
        showLoading = value
        return this
    }

    fun setShowErrorLayout(value: Boolean): CallbackBuilder<D, T> {
        showErrorLayout = value
        return this
    }

    // Each outcome first checks isCanceled, so after cancellation neither action runs and the
    // loading dialog is not dismissed here.
    fun enqueue(activity: BaseActivity<*>) = call.enqueue(object : BaseResponseCallback<D, T>() {
        override fun onSuccess(data: D, message: String) {
            if (call.isCanceled) return
            successAction(data, message)
            // Hidden after every success, whether or not showErrorLayout was set.
            activity.hideErrorLayout()
            if (showLoading) LoadingDialog.cancelCall(call)
        }

        // onError: 请求失败回调
        override fun onError(error: Throwable, data: D?) {
            if (call.isCanceled) return
            error.printStackTrace()
            // A login failure shows a dialog instead of a toast. Both confirming and cancelling
            // return to login (the session is already gone), and errorAction is not called.
            if (error is NotLoginException) {
                AlertDialog.Builder(activity).setMessage(error.message).setOnCancelListener { UserInfoManager.returnToLogin(activity) }.setPositiveButton("确定") { _, _ ->
                    UserInfoManager.returnToLogin(activity)
                }.show()
                if (showLoading) LoadingDialog.cancelCall(call)
                return
            }
            // An ApiException's own message is shown, while any other error gets a generic
            // network-failure toast. Both paths then call errorAction and dismiss the loading
            // dialog.
            if (error is ApiException) {
                if (showToast) {
                    activity.toast(error.message)
                }
                if (showErrorLayout) activity.showErrorLayout()
            } else {
                if (showToast) {
                    activity.toast("网络请求失败")
                }
                if (showErrorLayout) activity.showErrorLayout()
            }
            errorAction(error, data)
            if (showLoading) LoadingDialog.cancelCall(call)
        }

    }).also {
        // Runs right after the asynchronous enqueue returns, so the call is registered and the
        // dialog shown before a main-thread callback can cancel them.
        activity.calls.add(call)
        if (showLoading) LoadingDialog.show(activity, call)
    }
}
