/*
 * Declares the Retrofit calls for the account flow: listing parks, login, registration, logout,
 * sending and checking an SMS captcha, profile and address updates, and password reset.
 * UserApiDefaults gives defaults to getParkInfos, login and setUserInfo. Mask bits 1, 2, 4 and 8
 * stand for the first to fourth parameters, and the helper then forwards to the interface method
 * on the supplied instance. The setUserInfo default reads the nickname from UserInfoManager, so
 * its result depends on what that manager holds at call time. Each helper throws
 * UnsupportedOperationException when handler is non-null.
 */
package com.fenvatro.wifi.app.api;

import com.fenvatro.wifi.app.manager.UserInfoManager;
import com.fenvatro.wifi.app.response.BaseResponse;
import com.fenvatro.wifi.app.response.EmptyInfo;
import com.fenvatro.wifi.ui.login.UserInfo;
import com.fenvatro.wifi.ui.login.park.ParkInfos;
import com.fenvatro.wifi.ui.login.register.VertifyCaptchaInfo;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserService {
    /**
     * 获取停车场
     */
    @GET("park/getAllPark")
    Call<BaseResponse<ParkInfos>> getParkInfos(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 退出登录
     */
    @POST("user/logout")
    Call<BaseResponse<EmptyInfo>> logout();

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<BaseResponse<UserInfo>> login(
            @Field("parkId") String parkId,
            @Field("userName") String userName,
            @Field("password") String password,
            @Field("code") String code);

    /**
     * 注册用户
     */
    @FormUrlEncoded
    @POST("user/register")
    Call<BaseResponse<EmptyInfo>> register(
            @Field("parkId") String parkId,
            @Field("userName") String userName,
            @Field("password") String password,
            @Field("code") String code);

    /**
     * 获取用户信息
     */
    @GET("user/info/getUser")
    Call<BaseResponse<UserInfo>> getUserInfo();

    /**
     * 发送验证码
     */
    @GET("user/sendMsg")
    Call<BaseResponse<EmptyInfo>> sendCaptcha(
            @Query("parkId") String parkId,
            @Query("userName") String userName,
            @Query("type") int type);

    /**
     * 验证码是否正确
     */
    @GET("user/verifyCode")
    Call<BaseResponse<VertifyCaptchaInfo>> verifyCode(
            @Query("parkId") String parkId,
            @Query("userName") String userName,
            @Query("code") String code);

    /**
     * 修改用户信息
     */
    @Multipart
    @POST("user/info/updateUser")
    Call<BaseResponse<UserInfo>> setUserInfo(
            @Part("nickname") String nickname,
            @Part MultipartBody.Part icon);

    /**
     * 修改用户地址
     */
    @FormUrlEncoded
    @POST("user/info/updateAddressr")
    Call<BaseResponse<EmptyInfo>> updateAddress(
            @Field("address") String address
    );

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("user/setPassword")
    Call<BaseResponse<EmptyInfo>> setPassword(@Field("checkCode") String checkCode,
                                              @Field("password") String password, @Field("userId") String userId);

    public static final class UserApiDefaults {
        /**
         * Bit 1 sets pageSize to Integer.MAX_VALUE and bit 2 sets pageNo to 1. For example, mask 3
         * sends getParkInfos(2147483647, 1).
         */
        public static Call getParkInfos(UserService api, int pageSize, int pageNo, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getParkInfos");
            } else {
                if ((mask & 1) != 0) {
                    pageSize = 2147483647;
                }

                if ((mask & 2) != 0) {
                    pageNo = 1;
                }

                return api.getParkInfos(pageSize, pageNo);
            }
        }

        /**
         * Only password (bit 4) and code (bit 8) have defaults, both empty strings. parkId and
         * userName are always sent as given. For example, mask 12 sends login(parkId, userName,
         * "", ""), and mask 4 replaces the password but keeps the caller's code.
         */
        public static Call login(UserService api, String parkId, String userName, String password, String code, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
            } else {
                if ((mask & 4) != 0) {
                    password = "";
                }

                if ((mask & 8) != 0) {
                    code = "";
                }

                return api.login(parkId, userName, password, code);
            }
        }

        /**
         * Bit 1 replaces nickname with the value currently held by UserInfoManager. Bit 2 drops
         * the icon.
         */
        public static Call setUserInfo(UserService api, String nickname, MultipartBody.Part icon, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setUserInfo");
            } else {
                // Falls back to an empty nickname both when no user is held and when the held user
                // has a null nickname, so the nickname part is never null on this path.
                if ((mask & 1) != 0) {
                    UserInfo userInfo = UserInfoManager.INSTANCE.getUserInfo();
                    if (userInfo != null) {
                        String currentNickname = userInfo.getNickname();
                        if (currentNickname != null) {
                            nickname = currentNickname;
                        } else {
                            nickname = "";
                        }
                    } else {
                        nickname = "";
                    }
                }

                if ((mask & 2) != 0) {
                    // Retrofit skips null @Part values, so with bit 2 only the nickname part is
                    // sent.
                    icon = null;
                }

                return api.setUserInfo(nickname, icon);
            }
        }
    }
}
