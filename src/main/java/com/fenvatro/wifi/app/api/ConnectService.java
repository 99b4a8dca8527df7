/*
 * Declares the Retrofit calls for reading router information and for authorizing a device on the
 * Wi-Fi. RouterApiDefaults fills in a default for authorizeWifi's type before calling the
 * interface method on the instance it is given. getRouterInfo uses an absolute URL, so Retrofit
 * sends it as written rather than joining it to the base URL; authorizeWifi uses a relative path.
 */
package com.fenvatro.wifi.app.api;

import com.fenvatro.wifi.app.response.BaseResponse;
import com.fenvatro.wifi.app.response.EmptyInfo;
import com.fenvatro.wifi.ui.main.RouterInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConnectService {
    // reading the holder loads it; always true
    boolean initialized = RouterApiHolder.INSTANCE != null;

    /**
     * 获取路由器信息
     */
    @GET("http://router.example:86/get_info.data")
    Call<RouterInfo> getRouterInfo();

    /**
     * 授权连接wifi
     */
    @GET("wifi/authent")
    Call<BaseResponse<EmptyInfo>> authorizeWifi(@Query("mac") String mac, @Query("rid") String rid, @Query("type") int type);

    public static final class RouterApiDefaults {
        /**
         * Mask bit 4 marks the third argument, type, as omitted, and type then becomes 1. For
         * example, mask 4 with type 0 sends type=1, while mask 0 sends the caller's value. A
         * non-null handler throws before any request is built.
         */
        public static Call authorizeWifi(ConnectService api, String mac, String rid, int type, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: authorizeWifi");
            } else {
                if ((mask & 4) != 0) {
                    type = 1;
                }

                return api.authorizeWifi(mac, rid, type);
            }
        }
    }

    /**
     * Its static initializer creates the single INSTANCE, and the interface's initialized constant
     * reads it.
     */
    public static final class RouterApiHolder {
        static final RouterApiHolder INSTANCE;

        static {
            RouterApiHolder holder = new RouterApiHolder();
            INSTANCE = holder;
        }

        private RouterApiHolder() {
        }
    }
}
