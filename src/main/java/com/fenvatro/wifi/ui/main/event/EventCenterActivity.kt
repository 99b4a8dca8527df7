/*
 * Lists the park's events and clears the event badge when the screen opens. onPrepare wires the
 * list to its empty view, marks newInfo as having no new event and quietly fetches the latest
 * event time into it; onLoadData then fills the adapter. Tapping a row reports the click without
 * toast or spinner and opens the event's page.
 */
package com.fenvatro.wifi.ui.main.event

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.databinding.EmptyListBinding2
import com.fenvatro.wifi.ui.personalcenter.help.EventWebActivity
import com.github.zalmefen.recyclerview.BaseBindingAdapter
import com.github.zalmefen.recyclerview.SimpleBindingAdapter
import org.jetbrains.anko.startActivity

//活动中心
class EventCenterActivity : BaseActivity<EmptyListBinding2>() {

    override val activityConfig: ActivityConfig by lazy {
        ActivityConfig(R.layout.activity_event_center, ToolBarConfig(true, "活动中心"))
    }

    /**
     * The presenter is attached when the adapter is first used, so row bindings can call
     * onClickItem.
     */
    private val eventAdapter by lazy {
        SimpleBindingAdapter<EventInfo>(this, R.layout.item_event_center).apply {
            setPresenter(EventCenterPresenter())
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity<EventCenterActivity>()
        }
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        binding.listView.apply {
            layoutManager = LinearLayoutManager(this@EventCenterActivity)
            setEmptyView(binding.emptyView)
            adapter = eventAdapter
        }

        //刷新统计信息里面的活动气泡
        UserInfoManager.newInfo?.let {
            // Cleared before the request, so the badge goes even if fetching the time fails; a
            // null newInfo skips both.
            it.newEvent = false
            ApiManager.getOtherService().getUnreadCount(UserInfoManager.userInfo?.parkId).success { latestTimeData, _ ->
                UserInfoManager.newInfo?.latestEventTime = latestTimeData.activityLastTime
            }.setShowToast(false).setShowLoading(false).enqueue(this)
        }
    }

    override fun onLoadData() {
        // Page 1 with size Int.MAX_VALUE asks for all events at once; a failure shows the error
        // layout instead of the list.
        ApiManager.getOtherService().getEventList(Int.MAX_VALUE, 1)
                .success { data, _ -> eventAdapter.replaceAll(data.results) }
                .setShowErrorLayout(true)
                .enqueue(this)
    }

    inner class EventCenterPresenter : BaseBindingAdapter.BindingPresenter {

        /**
         * Tells the server the event was opened, then shows its page.
         */
        fun onClickItem(eventInfo: EventInfo?) {
            // A row without an item does nothing.
            eventInfo ?: return
            // The page opens without waiting for this call, and its result is ignored.
            ApiManager.getOtherService().clickActivity(eventInfo.id).success { _, _ -> }
                    .setShowToast(false).setShowLoading(false).enqueue(this@EventCenterActivity)
            EventWebActivity.start(this@EventCenterActivity, eventInfo)
        }
    }
}
