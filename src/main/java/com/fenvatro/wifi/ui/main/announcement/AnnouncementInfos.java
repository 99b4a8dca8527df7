package com.fenvatro.wifi.ui.main.announcement;

import com.fenvatro.wifi.app.response.BasePageInfo;

/*
 * 公告
 * */
public final class AnnouncementInfos extends BasePageInfo<AnnouncementInfo> {
}
