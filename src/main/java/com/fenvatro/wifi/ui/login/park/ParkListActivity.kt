/*
 * Shows every park returned by the user service as a list and marks the park whose id matches the
 * ParkInfo handed to start. The caller passes that ParkInfo as an intent extra, and it is read
 * lazily once the data arrives. A tap on a row posts a SelectParkEvent carrying that park and
 * closes the screen.
 */
package com.fenvatro.wifi.ui.login.park

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.event.EventBusManager
import com.fenvatro.wifi.event.SelectParkEvent
import com.fenvatro.wifi.databinding.RecyclerListBinding
import com.github.zalmefen.recyclerview.SimpleBindingAdapter
import com.github.zalmefen.recyclerview.BaseBindingAdapter
import org.jetbrains.anko.intentFor

class ParkListActivity : BaseActivity<RecyclerListBinding>() {
    companion object {
        private const val parkInfoKey = "login_info"
        fun start(activity: Activity, info: ParkInfo) {
            activity.onUMengEvent("fwxzyq")
            activity.startActivity(activity.intentFor<ParkListActivity>(parkInfoKey to info))
        }
    }

    override val activityConfig: ActivityConfig by lazy {
        ActivityConfig(R.layout.activity_park_list, ToolBarConfig(true, "选择园区"))
    }

    private val parkInfo: ParkInfo by lazy {
        // Needs the extra put in by start; if it is missing, this cast fails the first time
        // showParks reads it.
        intent.getSerializableExtra(parkInfoKey) as ParkInfo
    }

    private val parkAdapter by lazy {
        SimpleBindingAdapter<ParkInfo>(this, R.layout.item_login_park)
    }

    override fun onPrepare(bundle: Bundle?) {
        parkAdapter.setPresenter(ParkSelectListener())
        binding.recyclerView.adapter = parkAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    inner class ParkSelectListener : BaseBindingAdapter.BindingPresenter {
        fun onParkClick(parkInfo: ParkInfo) {
            onUMengEvent("djxzyq")
            // The chosen park goes back to the caller only through this event, not as an activity
            // result.
            EventBusManager.postEvent(SelectParkEvent(parkInfo))
            finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onLoadData() {
        ApiManager.getUserService().getParkInfos(Int.MAX_VALUE, 1)
                .success { data, _ -> showParks(data) }
                .setShowLoading(true)
                .enqueue(this)
    }

    private fun showParks(infos: ParkInfos) {
        // Only the first park with a matching id is flagged, and if none matches, no row is
        // selected. The flag is set before replaceAll so the adapter sees it when binding.
        infos.results.find { it.parkId == parkInfo.parkId }?.selected = true
        parkAdapter.replaceAll(infos.results)
    }
}
