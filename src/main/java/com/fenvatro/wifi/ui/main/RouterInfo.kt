/*
 * Immutable data holder for four router string fields, extending BaseInfo.
 */
package com.fenvatro.wifi.ui.main

import com.fenvatro.wifi.app.response.BaseInfo

data class RouterInfo(val sq: String, val rid: String, val mac: String, val ip: String) : BaseInfo()
