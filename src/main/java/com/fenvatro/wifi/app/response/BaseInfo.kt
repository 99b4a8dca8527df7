package com.fenvatro.wifi.app.response

import android.databinding.BaseObservable
import java.io.Serializable

/**
 * Base of every model the server sends inside BaseResponse.data; observable for data binding and
 * serializable for intent extras.
 */
open class BaseInfo : BaseObservable(), Serializable
