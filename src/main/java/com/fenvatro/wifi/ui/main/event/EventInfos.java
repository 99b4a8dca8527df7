package com.fenvatro.wifi.ui.main.event;

import com.fenvatro.wifi.app.response.BasePageInfo;

/**
 * 活动
 * */
public final class EventInfos extends BasePageInfo<EventInfo> {
}
