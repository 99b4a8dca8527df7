/*
 * One FAQ entry read by Gson: JSON title fills question, content fills answer.
 */
package com.fenvatro.wifi.ui.personalcenter.help

import com.fenvatro.wifi.app.response.BaseInfo
import com.google.gson.annotations.SerializedName

data class FaqInfo(@SerializedName("title") val question : String ,@SerializedName("content") val answer : String) : BaseInfo()
