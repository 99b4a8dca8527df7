/*
 * Plain Retrofit callback that ignores cancelled calls and otherwise makes one onSuccess call with
 * a non-null body or one onFailure call.
 */
package com.fenvatro.wifi.app.response

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ResultCallback<T> : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        if (call.isCanceled) return
        onFailure(t)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (call.isCanceled) return
        val data = response.body()
        if (response.isSuccessful && data != null) {
            onSuccess(data)
        } else {
            // For a non-2xx reply or an empty body, the HTTP reason phrase becomes the Throwable's
            // message.
            onFailure(Throwable(response.message()))
        }
    }

    protected abstract fun onSuccess(data: T)

    protected abstract fun onFailure(t: Throwable)

}
