/*
 * Retrofit interface for fault reporting and the help center. It lists fault types, submits a
 * multipart fault report with attached file parts, rates a fault, pages through the user's reports
 * and loads the FAQ list. Every method returns an unexecuted Call wrapping a BaseResponse, so the
 * caller decides when and how to enqueue it.
 */
package com.fenvatro.wifi.app.api

import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.app.response.BaseResponse
import com.fenvatro.wifi.app.response.EmptyInfo
import com.fenvatro.wifi.ui.personalcenter.failure.FailureOrders
import com.fenvatro.wifi.ui.personalcenter.failure.FailureType
import com.fenvatro.wifi.ui.personalcenter.help.FaqInfo

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * If reportFailure is called without parkId, the default reads UserInfoManager.userInfo with !!,
 * so it throws NullPointerException when no user info is set. getFailureList defaults to page 1
 * with page size 1, and each map entry is sent as an extra query parameter.
 */
interface PersonalService {

    /**
     * 获取所有的故障类型
     */
    @GET("fault/getTypeList")
    fun getFailureTypeList(): Call<BaseResponse<List<FailureType>>>

    /**
     * 故障申报
     */
    @Multipart
    @POST("fault/1.1.0/seclare")
    fun reportFailure(
        @Part("address") address: String,
        @Part("type") type: Int,
        @Part("describe") describe: String,
        @Part parts: MutableList<MultipartBody.Part>,
        @Part("parkId") parkId: String = UserInfoManager.userInfo!!.parkId
    ): Call<BaseResponse<EmptyInfo>>

    /**
     * 故障评价
     */
    @FormUrlEncoded
    @POST("fault/evaluate")
    fun evaluateFailure(@Field("id") id: String, @Field("evaluate") evaluate: Int, @Field("content") content: String): Call<BaseResponse<EmptyInfo>>

    /**
     * 获取我的故障申报列表数据
     */
    @GET("fault/getFaultList")
    fun getFailureList(
        @QueryMap maps: Map<String, String> = emptyMap(),
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 1
    ): Call<BaseResponse<FailureOrders>>

    /**
     * 获取故障类型数据
     */
    @GET("type/list")
    fun getFailureTypes(): Call<BaseResponse<MutableList<FailureType>>>


    /**
     * 获取faq列表数据
     */
    @GET("helpCenter/list")
    fun getFaqList(): Call<BaseResponse<MutableList<FaqInfo>>>
}
