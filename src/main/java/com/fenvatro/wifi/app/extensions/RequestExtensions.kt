/*
 * Call extensions that add a call to an activity's or fragment's calls list and then enqueue it.
 * success starts a CallbackBuilder chain.
 */
package com.fenvatro.wifi.app.extensions

import com.fenvatro.wifi.app.response.BaseResponse
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.base.BaseFragment
import retrofit2.Call
import retrofit2.Callback

fun <T> Call<T>.enqueue(activity: BaseActivity<*>, callback: Callback<T>) = activity.calls.add(this).let { enqueue(callback) }

fun <T> Call<T>.enqueue(fragment: BaseFragment<*>, callback: Callback<T>) = fragment.calls.add(this).let { enqueue(callback) }

fun <D, T : BaseResponse<D>> Call<T>.success(action: (data: D, message: String) -> Unit) = CallbackBuilder(this, action)
