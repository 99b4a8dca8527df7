/*
 * Declares the Retrofit calls for the paged activity and message lists, the unread count for a
 * park, and form posts that record an activity click or mark a message read. MessageApiDefaults
 * fills omitted paging arguments from a bit mask before calling the interface method on the given
 * instance. Bit 1 is pageSize and bit 2 is pageNo. A non-null handler argument always throws.
 */
package com.fenvatro.wifi.app.api;

import com.fenvatro.wifi.app.response.BaseResponse;
import com.fenvatro.wifi.app.response.EmptyInfo;
import com.fenvatro.wifi.ui.main.LatestTimeInfo;
import com.fenvatro.wifi.ui.main.announcement.AnnouncementInfos;
import com.fenvatro.wifi.ui.main.event.EventInfos;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OtherService {
    /**
     * 获取活动列表
     */
    @GET("app/activity/getActivityList")
    Call<BaseResponse<EventInfos>> getEventList(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 获取长期消息
     */
    @GET("message/app/list")
    Call<BaseResponse<AnnouncementInfos>> getAnnouncementInfos(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 获取未读消息数量
     */
    @GET("app/activity/getUnreadCount")
    Call<BaseResponse<LatestTimeInfo>> getUnreadCount(@Query("parkId") String parkId);

    /**
     * 点击活动
     */
    @FormUrlEncoded
    @POST("app/activity/clickActivity")
    Call<BaseResponse<EmptyInfo>> clickActivity(@Field("activityId") String id);

    /**
     * 标识信息已读
     */
    @FormUrlEncoded
    @POST("message/app/reading")
    Call<BaseResponse<EmptyInfo>> markMessageRead(@Field("messageId") String id);

    public static final class MessageApiDefaults {
        /**
         * These defaults differ from getEventList: bit 1 makes pageSize 1, not Integer.MAX_VALUE,
         * and bit 2 makes pageNo 1. So mask 3 requests getAnnouncementInfos(1, 1), a single item
         * from the first page.
         */
        public static Call getAnnouncementInfos(OtherService api, int pageSize, int pageNo, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAnnouncementInfos");
            } else {
                if ((mask & 1) != 0) {
                    pageSize = 1;
                }

                if ((mask & 2) != 0) {
                    pageNo = 1;
                }

                return api.getAnnouncementInfos(pageSize, pageNo);
            }
        }

        /**
         * Bit 1 sets pageSize to Integer.MAX_VALUE and bit 2 sets pageNo to 1. For example, mask 2
         * with pageSize 10 yields getEventList(10, 1), and mask 0 passes both values through
         * unchanged.
         */
        public static Call getEventList(OtherService api, int pageSize, int pageNo, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEventList");
            } else {
                if ((mask & 1) != 0) {
                    pageSize = 2147483647;
                }

                if ((mask & 2) != 0) {
                    pageNo = 1;
                }

                return api.getEventList(pageSize, pageNo);
            }
        }
    }
}
