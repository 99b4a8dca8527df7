package com.fenvatro.wifi.ui.personalcenter.failure;

import com.fenvatro.wifi.app.response.BasePageInfo;

/**
 * 逃单记录
 * */
public final class FailureOrders extends BasePageInfo<FailureOrder> {
}
