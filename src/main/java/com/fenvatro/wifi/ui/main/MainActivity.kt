/*
 * Hosts the main screen: a toolbar with menu, gift and plus buttons, a fragment container that
 * starts on NotConnectedFragment, and a popup menu. A single broadcast receiver turns Wi-Fi on/off
 * and connecting/disconnected broadcasts into calls on every registered WifiStateListener. On each
 * resume it asks two services for the latest event, announcement and failure-order times. It
 * compares them with stored times in the shared UserInfoManager.newInfo object, and the data-bound
 * views read those flags as badges. Code elsewhere can add callbacks to onResumeListeners, which
 * run on every resume after that refresh.
 */
package com.fenvatro.wifi.ui.main

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.gone
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.extensions.visible
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.NewInfo
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.app.view.AnnouncementDialog
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.base.BaseActivity.ActivityConfig
import com.fenvatro.wifi.base.BaseActivity.ToolBarConfig
import com.fenvatro.wifi.base.BaseFragment
import com.fenvatro.wifi.databinding.ContainerBinding
import com.fenvatro.wifi.databinding.NewInfoBinding2
import com.fenvatro.wifi.ui.main.announcement.AnnouncementActivity
import com.fenvatro.wifi.ui.main.event.EventCenterActivity
import com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity
import com.fenvatro.wifi.ui.personalcenter.failure.FailureReportActivity
import kotlin.properties.Delegates
import org.jetbrains.anko.dip
import org.jetbrains.anko.toast

class MainActivity : BaseActivity<ContainerBinding>() {

    /**
     * Callbacks that other code registers by adding itself to onWifiStateChangeListeners; a state
     * change is delivered to each listener in list order.
     */
    interface WifiStateListener {

        fun onDisconnected()

        fun onWifiEnabled()

        fun onWifiDisabled()

        fun onConnecting()
    }

    /**
     * Lazy, so the toolbar click handlers capture this activity only once the base class reads the
     * config.
     */
    override val activityConfig: ActivityConfig by lazy {
        ActivityConfig(R.layout.activity_main, ToolBarConfig(true, "未认证") {

            ivBack.gone()
            ivLeftMenu.visible()

            ivRightGift.visible()

            ivRightPlus.visible()

            ivLeftMenu.setOnClickListener { PersonalCenterActivity.start(this@MainActivity) }
            ivRightGift.setOnClickListener { EventCenterActivity.start(this@MainActivity) }

            ivRightPlus.setOnClickListener { displayPopupWindow(it) }

        })
    }

    /**
     * Wi-Fi state broadcasts map ENABLED and DISABLED to the matching callback. Network broadcasts
     * map CONNECTING and DISCONNECTED. Every other state is ignored, so no callback reports a
     * finished connection.
     */
    private val wifiBroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
                when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)) {
                    WifiManager.WIFI_STATE_ENABLED -> onWifiStateChangeListeners.forEach { it.onWifiEnabled() }
                    WifiManager.WIFI_STATE_DISABLED -> onWifiStateChangeListeners.forEach { it.onWifiDisabled() }
                }
            } else if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                val networkInfo: NetworkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)

                when (networkInfo.state) {
                    NetworkInfo.State.CONNECTING -> onWifiStateChangeListeners.forEach { it.onConnecting() }
                    NetworkInfo.State.DISCONNECTED -> onWifiStateChangeListeners.forEach { it.onDisconnected() }
                    else -> {
                    }
                }
            }
        }
    }

    val onWifiStateChangeListeners = mutableListOf<WifiStateListener>()

    private val fade by lazy { TransitionInflater.from(this).inflateTransition(android.R.transition.fade) }

    private val PRESS_BACK_INTERVAL = 2000
    /**
     * The observable delegate compares each press time with the previous one. The old value starts
     * at 0, so the first press always shows the toast. Example: a press at 10000 ms toasts, and a
     * press at 11500 ms gives 1500 < 2000, so all activities in the task finish. Every press
     * replaces the stored time, even one that only toasts.
     */
    private var pressBackTime by Delegates.observable(0L) { _, oldValue: Long, newValue: Long ->
        if (newValue - oldValue < PRESS_BACK_INTERVAL)
            finishAffinity()
        else
            toast("再按一次退出应用")
    }

    val onResumeListeners = mutableListOf<() -> Unit>()

    /**
     * Inflated once and reused; each popup shown takes this same root view.
     */
    private val popupBinding by lazy {
        DataBindingUtil.inflate<NewInfoBinding2>(layoutInflater, R.layout.popup_main, null, false)
    }

    /**
     * True between onStart and onStop, so other code can check whether the screen is visible.
     */
    var isShowing = false

    companion object {

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        // Replaces the shared flags object with a fresh one and binds it here, so badge views
        // follow later flag changes through data binding.
        UserInfoManager.newInfo = NewInfo()
        baseBinding.newInfo = UserInfoManager.newInfo

        replaceFragment(NotConnectedFragment.newInstance(), withAnimation = false)
    }

    override fun onLoadData() {
        loadLatestEventAnnouncementTime()
        loadLatestFailureOrderUpdateTime()
    }

    override fun onBackPressed() {
        pressBackTime = System.currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerWifiReceiver()
    }

    /**
     * Pairs with registerWifiReceiver in onCreate; the receiver stays active across stop and
     * restart until the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(wifiBroadcastReceiver)
    }

    /**
     * Any new launch intent resets the container to the not-connected screen.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        replaceFragment(NotConnectedFragment.newInstance(), withAnimation = false)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the badge flags before the resume callbacks run.
        onLoadData()

        onResumeListeners.forEach { it() }
    }

    override fun onStart() {
        super.onStart()
        isShowing = true
    }

    override fun onStop() {
        super.onStop()
        isShowing = false
    }

    /**
     * On Lollipop and later the outgoing fragment always fades out, and it fades in only when
     * withAnimation is set. Older versions use animation resources only when animated.
     * commitAllowingStateLoss lets the swap happen even after the state has been saved, for
     * example from onNewIntent.
     */
    fun replaceFragment(fragment: BaseFragment<*>, withAnimation: Boolean = true) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.exitTransition = fade
        }

        if (withAnimation) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragment.enterTransition = fade
            } else {
                fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            }
        }

        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun registerWifiReceiver() {
        val filter = IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
        registerReceiver(wifiBroadcastReceiver, filter)

        val stateChangeFilter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        registerReceiver(wifiBroadcastReceiver, stateChangeFilter)
    }

    private fun loadLatestEventAnnouncementTime() {
        ApiManager.getOtherService().getUnreadCount(UserInfoManager.userInfo?.parkId).success { (activityLastTime, messageLastTime), _ ->

            UserInfoManager.newInfo?.let {
                // The event badge shows whenever the server's last event time is later than the
                // stored one.
                it.newEvent = activityLastTime > it.latestEventTime

                val latestAnnouncementTime = it.latestAnnouncementTime

                val newAnnouncement = messageLastTime > latestAnnouncementTime
                // 有新公告且该公告尚未弹窗时，弹出公告
                if (!it.newAnnouncement && newAnnouncement && messageLastTime > it.lastShowAnnouncementTime) {
                    it.lastShowAnnouncementTime = messageLastTime
                    // Fetches one page of announcements and shows the first result, if any.
                    ApiManager.getOtherService().getAnnouncementInfos(1, 1).success { announcementData, _ ->
                        announcementData.results.firstOrNull()?.let { first -> AnnouncementDialog.show(this, first) }
                    }.apply {
                        // Background refresh: no loading indicator or toast, so failures stay
                        // silent.
                        setShowLoading(false)
                        setShowToast(false)
                        enqueue(this@MainActivity)
                    }
                }
                // Set after the check above, so the check sees the value from the previous
                // refresh.
                it.newAnnouncement = newAnnouncement
            }

        }.apply {
            setShowLoading(false)
            setShowToast(false)
            enqueue(this@MainActivity)
        }
    }

    private fun loadLatestFailureOrderUpdateTime() {
        ApiManager.getPersonalService().getFailureList().success { data, _ ->
            if (data.results.isEmpty()) return@success

            // Only the first result's time is used as the latest. It is compared with two separate
            // stored times, so the main and personal badges can be cleared independently.
            val latestTime = data.results[0].contrastTime
            UserInfoManager.newInfo?.let {
                it.newFailureOrderMain = latestTime > it.latestFailureOrderUpdateTimeMain
                it.newFailureOrderPersonal = latestTime > it.latestFailureOrderUpdateTimePersonal
            }
        }.apply {
            setShowLoading(false)
            setShowToast(false)
            enqueue(this@MainActivity)
        }
    }

    private fun displayPopupWindow(view: View) {
        popupBinding.newInfo = UserInfoManager.newInfo

        val popupWindow = PopupWindow(this).apply {
            contentView = popupBinding.root
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            // Focusable and outside-touchable with a non-null transparent background, so a tap
            // outside the popup dismisses it.
            isOutsideTouchable = true
            isFocusable = true

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Shifts the popup 86.5 dp left of the plus button's left edge.
            showAsDropDown(view, -dip(86.5f), 0)
        }

        // Listeners are bound again on every display, because the reused binding must point at the
        // newly created window.
        bindPopupListeners(popupWindow)
    }

    private fun bindPopupListeners(popupWindow: PopupWindow) {
        // Each item logs an analytics event, closes the popup, then opens its screen.
        popupBinding.contentView.setOnClickListener {
            onUMengEvent("djkjbx")
            popupWindow.dismiss()
            FailureReportActivity.start(this@MainActivity)
        }

        popupBinding.titleView.setOnClickListener {
            onUMengEvent("djkjtz")
            popupWindow.dismiss()
            AnnouncementActivity.start(this@MainActivity)
        }
    }

}
