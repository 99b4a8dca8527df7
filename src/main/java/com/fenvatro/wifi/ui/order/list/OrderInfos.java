/*
 * Specializes BasePageInfo to OrderInfo elements and adds no members of its own.
 */
package com.fenvatro.wifi.ui.order.list;

import com.fenvatro.wifi.app.response.BasePageInfo;

public final class OrderInfos extends BasePageInfo<OrderInfo> {
}
