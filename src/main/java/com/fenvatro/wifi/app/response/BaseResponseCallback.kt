/*
 * Turns a Retrofit reply wrapped in BaseResponse into exactly one onSuccess or onError call.
 * Transport failures, non-2xx replies, missing bodies and empty payloads become fixed errors.
 * Replies with success false are mapped by result code and still pass along any payload, so 650
 * yields NotLoginException(msg).
 */
package com.fenvatro.wifi.app.response

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseResponseCallback<D, T : BaseResponse<D>> : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        onError(t)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            response.body()?.run {
                if (success) {
                    // A successful reply with no payload counts as an error, so onSuccess always
                    // receives non-null data.
                    if (data == null) onError(NoDataException)
                    else onSuccess(data, msg)
                } else {
                    when (resultCode) {
                        ApiException.NOT_LOGIN -> onError(NotLoginException(msg), data)
                        ApiException.NOT_BUY_PACKAGE -> onError(NotBuyPackageException, data)
                        ApiException.PACKAGE_OUT_DATE -> onError(PackageOutDateException, data)
                        else -> onError(OtherException(msg, resultCode), data)
                    }
                }
            }
            // Runs whether or not the run block ran; only a 2xx reply with no body reports
            // UnknownException.
            if (response.body() == null) {
                onError(UnknownException)
            }
        } else {
            onError(NetworkException)
        }
    }

    protected abstract fun onSuccess(data: D, msg: String)

    protected abstract fun onError(t: Throwable, data: D? = null)
 }
