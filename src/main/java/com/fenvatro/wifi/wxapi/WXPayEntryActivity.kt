/*
 * Passes the launching intent to the WeChat API with this activity as its handler, then finishes
 * at once so no screen is shown. Only a pay response with ERR_OK posts WeixinPayEvent; requests,
 * other response types and unsuccessful payments are ignored.
 */
package com.fenvatro.wifi.wxapi

import android.app.Activity
import android.os.Bundle
import com.fenvatro.wifi.event.EventBusManager
import com.fenvatro.wifi.event.WeixinPayEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's answer to a pay request (the SDK opens <package>.wxapi.WXPayEntryActivity); a
 * successful payment is posted as WeixinPayEvent.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(intent, this)
        finish()
    }

    /**
     * Incoming requests from WeChat are not used.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusManager.postEvent(WeixinPayEvent)
        }
    }
}
