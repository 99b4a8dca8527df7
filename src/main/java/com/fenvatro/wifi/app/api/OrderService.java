/*
 * Declares the Retrofit calls for the account's current plan, the purchasable plans, paged order
 * history and creating a payment order. Each response is wrapped in BaseResponse. OrderApiDefaults
 * supplies default arguments from a bit mask, one bit per parameter position (1 for the first, 2
 * for the second). It then delegates to the interface method on the passed instance. A non-null
 * handler argument always throws UnsupportedOperationException instead of calling the service.
 */
package com.fenvatro.wifi.app.api;

import com.fenvatro.wifi.app.response.BaseResponse;
import com.fenvatro.wifi.ui.order.buy.PackageInfo;
import com.fenvatro.wifi.ui.order.buy.PayOrderInfo;
import com.fenvatro.wifi.ui.order.list.CurrentOrderInfo;
import com.fenvatro.wifi.ui.order.list.OrderInfos;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderService {
    // reading the holder loads it; always true
    boolean initialized = OrderApiHolder.INSTANCE != null;

    /**
     * 获取账户可用套餐
     */
    @GET("order/getWifiCombo")
    Call<BaseResponse<CurrentOrderInfo>> getOrderCombo();

    /**
     * 获取所有支持的套餐
     */
    @GET("order/getComboList")
    Call<BaseResponse<List<PackageInfo>>> getComboList();

    /**
     * 获取订单列表
     */
    @GET("order/getOrderList")
    Call<BaseResponse<OrderInfos>> getOrderInfos(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 创建支付订单
     */
    @FormUrlEncoded
    @POST("order/addOrder")
    Call<BaseResponse<PayOrderInfo>> getPayOrder(@Field("comboMoney") String comboMoney, @Field("payType") int payType);

    public static final class OrderApiDefaults {
        /**
         * Bit 1 replaces pageSize with Integer.MAX_VALUE and bit 2 sets pageNo to 1. With mask 3
         * the call becomes getOrderInfos(2147483647, 1). With mask 2 and pageSize 20 it becomes
         * getOrderInfos(20, 1). Unset bits keep the caller's values.
         */
        public static Call getOrderInfos(OrderService api, int pageSize, int pageNo, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrderInfos");
            } else {
                if ((mask & 1) != 0) {
                    pageSize = 2147483647;
                }

                if ((mask & 2) != 0) {
                    pageNo = 1;
                }

                return api.getOrderInfos(pageSize, pageNo);
            }
        }

        /**
         * Builds a form-encoded POST. For example, a call with comboMoney "30", payType 0 and mask
         * 2 sends comboMoney=30 and payType=2.
         */
        public static Call getPayOrder(OrderService api, String comboMoney, int payType, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPayOrder");
            } else {
                // Bit 2 is payType, the second parameter. comboMoney has no default, so bit 1 is
                // never honoured.
                if ((mask & 2) != 0) {
                    payType = 2;
                }

                return api.getPayOrder(comboMoney, payType);
            }
        }
    }

    /**
     * Its single INSTANCE is created in the static initializer, and reading it from the
     * interface's initialized constant is what loads this class.
     */
    public static final class OrderApiHolder {
        static final OrderApiHolder INSTANCE;

        static {
            OrderApiHolder holder = new OrderApiHolder();
            INSTANCE = holder;
        }

        private OrderApiHolder() {
        }
    }
}
