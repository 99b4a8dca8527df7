package com.fenvatro.wifi.ui.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.reportFragmentEvent
import com.fenvatro.wifi.app.extensions.request
import com.fenvatro.wifi.app.extensions.setGone
import com.fenvatro.wifi.app.extensions.setVisible
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.app.response.ApiException
import com.fenvatro.wifi.app.response.EmptyInfo
import com.fenvatro.wifi.app.response.ResultCallback
import com.fenvatro.wifi.app.view.BuyPackageDialogHelper
import com.fenvatro.wifi.base.BaseFragment
import com.fenvatro.wifi.databinding.LottieCardBinding
import com.fenvatro.wifi.ui.order.list.CurrentOrderInfo
import com.fenvatro.wifi.uitls.WifiUtils
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import org.jetbrains.anko.toast

class NotConnectedFragment : BaseFragment<LottieCardBinding>() {

    private val layoutId: Int = R.layout.fragment_not_connected
    private val mainActivity: MainActivity by lazy {
        activity as MainActivity
    }
    private val onActivityShowListener: () -> Unit = {
        updateWifiState()
    }
    private val onWifiStateChangeListener: MainActivity.OnWifiStateChangeListener by lazy {
        object : MainActivity.OnWifiStateChangeListener {
            /**
             * Disconnect and Wi-Fi off cancel any pending auto-connect tap so it cannot fire
             * against a dropped network.
             */
            override fun onDisconnected() {
                binding.root.removeCallbacks(connectClickTask)
            }

            override fun onWifiEnabled() {

            }

            override fun onWifiDisabled() {
                binding.root.removeCallbacks(connectClickTask)
            }

            /**
             * Each connecting event restarts a 2333 ms timer that simulates a tap on ivConnect;
             * removing first keeps at most one pending task on the root view.
             */
            override fun onConnecting() {
                binding.root.removeCallbacks(connectClickTask)
                binding.root.postDelayed(connectClickTask, 2333L)
            }
        }
    }
    // Set once the connecting animation has looped at least once
    private var animationRepeated: Boolean = false
    /**
     * Only a real change animates: setting the same value twice is a no-op, so callers can assign
     * false freely. True hides ivConnect and shows ivDisconnect, false reverses it; each incoming
     * button is enabled only when the outgoing one finishes fading, so neither can be tapped
     * mid-swap.
     */
    private var connecting: Boolean by object :
        ObservableProperty<Boolean>(false) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Boolean,
            newValue: Boolean
        ) {
            if (oldValue != newValue) {
                if (newValue) {
                    binding.ivConnect.run {
                        isEnabled = false
                        animate().alpha(0f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    binding.ivConnect.setGone()
                                    binding.ivDisconnect.isEnabled = true
                                }
                            })
                            .start()
                    }
                    binding.ivDisconnect.animate()
                        .alpha(1f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                binding.ivDisconnect.setVisible()
                            }
                        })
                        .start()

                    binding.secondLayout.animate()
                        .alpha(0f)
                        .scaleX(0.67f)
                        .scaleY(0.67f)
                        .start()

                    binding.firstLayout.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .start()

                    // Rewinds the lottie view to the start before c() and registers
                    // connectAnimationListener so animationRepeated can flip on the first loop.
                    binding.lavConnecting.apply {
                        progress = 0f
                        c()

                        a(connectAnimationListener)
                    }
                } else {
                    binding.ivDisconnect.apply {
                        isEnabled = false
                        animate().alpha(0f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    binding.ivDisconnect.setGone()
                                    binding.ivConnect.isEnabled = true
                                }
                            })
                            .start()
                    }
                    binding.ivConnect.animate()
                        .alpha(1f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                binding.ivConnect.setVisible()
                            }
                        }).start()
                    binding.secondLayout.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .start()

                    binding.firstLayout.animate()
                        .alpha(0f)
                        .scaleX(0.67f)
                        .scaleY(0.67f)
                        .start()

                    // The same listener instance must be passed to b() as to a(), which is why it
                    // is a single field rather than a new object each time.
                    binding.lavConnecting.b(connectAnimationListener)
                    // Cleared here so the next connecting cycle starts counting loops afresh.
                    animationRepeated = false
                }
            }
        }
    }
    private val connectAnimationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationRepeat(animation: Animator) {
            animationRepeated = true
        }
    }

    private val connectClickTask = Runnable {
        binding.ivConnect.performClick()
    }

    companion object {
        fun create(): NotConnectedFragment {
            return NotConnectedFragment()
        }
    }

    override fun getLayoutId() = layoutId

    override fun onPrepare(savedInstanceState: Bundle?) {
        mainActivity.title = "未认证"
    }

    override fun onViewReady() {
        binding.rlWifiStateInfo.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            // The label text decides the action: the tutorial-title text opens Wi-Fi settings, any
            // other text opens the tutorial.
            if (binding.tvWifiStateInfo.text == getString(R.string.connect_tutorial_title)) {
                WifiUtils.openWifi(requireContext())
            } else {
                openTutorial()
            }
        }

        initConnectEvent()
        initDisconnectEvent()

        // Starts a connection attempt as soon as the view is ready, without waiting for the user.
        binding.ivConnect.performClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity.onWifiStateChangeListeners.add(onWifiStateChangeListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainActivity.onWifiStateChangeListeners.remove(onWifiStateChangeListener)
        // Drops a pending auto-connect tap so it cannot run after the binding's views are gone.
        binding.root.removeCallbacks(connectClickTask)
    }

    private fun openTutorial() {
        connecting = false
        ConnectTutorialActivity.start(requireActivity())
    }

    private fun initConnectEvent() {
        binding.ivConnect.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            reportFragmentEvent(this, "djrz")

            // Set before the request so the UI shows the connecting state while the order lookup
            // is in flight; every early return below sets it back to false.
            connecting = true
            ApiManager.instance.getOrderService()
                .getCurrentOrderInfo()
                .request { currentOrderInfo: CurrentOrderInfo, _ ->
                    if (!isAdded) return@request
                    UserInfoManager.instance.saveCurrentOrderInfo(currentOrderInfo)
                    // No end time means no package at all; an expired package gets the OUT_DATE
                    // variant of the same dialog.
                    if (currentOrderInfo.endTime == null) {
                        BuyPackageDialogHelper.show(requireContext())
                        connecting = false
                        return@request
                    }
                    if (currentOrderInfo.outDate) {
                        BuyPackageDialogHelper.show(
                            requireContext(),
                            BuyPackageDialogHelper.BuyPackageDialogType.OUT_DATE
                        )
                        connecting = false
                        return@request
                    }

                    // On these platform checks the flow always hands over to the tutorial instead
                    // of authorizing, even after a valid order was found; connecting is reset so
                    // the buttons swap back.
                    if (WifiUtils.isAndroidTarget28() || WifiUtils.isAndroid13()) {
                        openTutorial()
                        connecting = false
                        return@request
                    }

                    // When the label already asks the user to join the Wi-Fi and is showing,
                    // authorization is skipped and the tutorial opened.
                    if (binding.tvWifiStateInfo.text == getString(R.string.tip_need_connect_wifi) &&
                        binding.rlWifiStateInfo.getVisibility() == View.VISIBLE
                    ) {
                        openTutorial()
                        connecting = false
                        return@request
                    }

                    ApiManager.instance.getConnectService()
                        .getRouterInfo()
                        .request(this, object : ResultCallback<RouterInfo>() {
                            override fun onSuccess(data: RouterInfo) {
                                if (!isAdded) return
                                UserInfoManager.instance.saveRouterInfo(data)
                                // Authorization uses the router's mac and rid just fetched;
                                // success replaces this fragment, so connecting is only reset on
                                // failure.
                                ApiManager.instance.getConnectService()
                                    .authorizeWifi(data.mac, data.rid)
                                    .request { _: EmptyInfo, _: String ->
                                        if (!isAdded) return@request
                                        mainActivity.replaceFragment(
                                            ConnectedFragment.newInstance(
                                                currentOrderInfo
                                            )
                                        )
                                    }
                                    .onFailure { error: Throwable, _: EmptyInfo? ->
                                        if (!isAdded) return@onFailure
                                        connecting = false
                                        // Toasts only while the activity is in front; ApiException
                                        // carries a server message, anything else falls back to a
                                        // generic one.
                                        if (mainActivity.isShowing) {
                                            mainActivity.toast((error as? ApiException)?.message ?: "网络请求出错")
                                        }
                                    }
                                    .apply { isShowLoading = false }
                                    .apply { isCancelable = false }
                                    .attach(mainActivity)
                            }

                            // A router lookup failure here is treated as not being on the right
                            // network, so the tutorial is shown.
                            override fun onFailure(t: Throwable) {
                                if (!isAdded) return
                                openTutorial()
                            }
                        })
                }
                .onFailure { error: Throwable, _: CurrentOrderInfo? ->
                    if (!isAdded) return@onFailure
                    connecting = false
                    if (mainActivity.isShowing) {
                        mainActivity.toast((error as? ApiException)?.message ?: "网络请求出错")
                    }
                }
                .apply { isCancelable = false }
                .apply { isShowLoading = false }
                .attach(mainActivity)
        }
    }

    private fun initDisconnectEvent() {
        binding.ivDisconnect.setOnClickListener {
            reportFragmentEvent(this, "djqxrz")
            connecting = false
            // Cancelling every call the activity tracks stops the order, router and authorization
            // requests started by a connect tap.
            for (call in mainActivity.calls) {
                call.cancel()
            }
        }
    }

    private fun showUnauthenticatedInfo() {
        if (!isAdded) return
        binding.rlWifiStateInfo.setVisible()
        binding.tvWifiStateInfo.text = getString(R.string.connect_tutorial_title)
    }

    private fun showAuthenticatedInfo() {
        if (!isAdded) return
        // If the label was hidden, a simulated disconnect tap first brings the buttons back to the
        // idle state.
        if (binding.rlWifiStateInfo.visibility != View.VISIBLE) {
            binding.ivDisconnect.performClick()
        }
        binding.rlWifiStateInfo.setVisible()
        binding.tvWifiStateInfo.text = getString(R.string.tip_need_connect_wifi)
    }

    private fun updateWifiState() {
        if (WifiUtils.isAndroidTarget28()) {
            showUnauthenticatedInfo()
        } else {
            loadRouterInfo()
        }
    }

    private fun loadRouterInfo() {
        ApiManager.instance.getConnectService().getRouterInfo().request(
            this,
            object : ResultCallback<RouterInfo>() {
                override fun onSuccess(data: RouterInfo) {
                    // A hidden label means this router check is not the first after the label
                    // showed, so nothing is redone.
                    if (binding.rlWifiStateInfo.visibility == View.GONE) return
                    UserInfoManager.instance.saveRouterInfo(data)
                    // Router reachable: the hint is hidden and a connect attempt starts
                    // automatically.
                    binding.rlWifiStateInfo.setGone()
                    binding.ivConnect.performClick()
                }

                // Failure to reach the router is shown as a prompt to join the Wi-Fi.
                override fun onFailure(t: Throwable) {
                    showAuthenticatedInfo()
                }
            })
    }
}
