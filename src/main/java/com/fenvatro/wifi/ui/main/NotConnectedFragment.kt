/*
 * Drives a Wi-Fi authorization screen built around a connect/disconnect button pair. Setting
 * `connecting` cross-fades the two buttons and the idle and connecting panels and starts the
 * connecting animation. A connect click checks the user's order package, fetches router info and
 * requests authorization, then swaps in ConnectedFragment on success; otherwise it resets
 * `connecting` or opens the tutorial. Listeners are added to MainActivity's Wi-Fi-state and resume
 * lists in onViewCreated and removed in onDestroyView. On each resume, updateWifiState either
 * shows the tutorial prompt or reloads router info, which may show a need-to-connect message or
 * start connecting automatically.
 */
package com.fenvatro.wifi.ui.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.enqueue
import com.fenvatro.wifi.app.extensions.gone
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.extensions.visible
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.app.response.ApiException
import com.fenvatro.wifi.app.response.EmptyInfo
import com.fenvatro.wifi.app.response.NotBuyPackageException
import com.fenvatro.wifi.app.response.PackageOutDateException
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

    override val layoutId: Int = R.layout.fragment_not_connected
    /**
     * Lazy, so the cast runs on first use after the fragment is attached; hosting this fragment in
     * any other activity type makes that first use throw ClassCastException.
     */
    private val mainActivity: MainActivity by lazy {
        activity as MainActivity
    }
    /**
     * Kept as a field so the identical lambda instance handed to onResumeListeners.add() can later
     * be removed in onDestroyView.
     */
    private val onActivityShowListener: () -> Unit = {
        updateWifiState()
    }
    /**
     * A single lazily built instance, so the add in onViewCreated and the remove in onDestroyView
     * refer to the same object.
     */
    private val onWifiStateChangeListener: MainActivity.WifiStateListener by lazy {
        object : MainActivity.WifiStateListener {
            override fun onDisconnected() {
                binding.root.removeCallbacks(connectClickTask)
            }

            override fun onWifiEnabled() {

            }

            override fun onWifiDisabled() {
                binding.root.removeCallbacks(connectClickTask)
            }

            /**
             * Removing before posting keeps at most one pending auto-click; repeated onConnecting
             * calls restart the 2333 ms delay rather than queueing several clicks.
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
     * afterChange skips assignments that do not change the value, so setting false twice (as
     * several error paths plus openTutorial do) replays no animations.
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
                        // The connect button is disabled at once, but the disconnect button is
                        // only enabled when the fade-out ends, so neither button accepts taps
                        // during the cross-fade.
                        isEnabled = false
                        animate().alpha(0f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    binding.ivConnect.gone()
                                    binding.ivDisconnect.isEnabled = true
                                }
                            })
                            .start()
                    }
                    binding.ivDisconnect.animate()
                        .alpha(1f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                binding.ivDisconnect.visible()
                            }
                        })
                        .start()

                    // The idle panel shrinks to 0.67 scale and fades out while the connecting
                    // panel grows back to full size; the false branch runs the reverse.
                    binding.llIdle.animate()
                        .alpha(0f)
                        .scaleX(0.67f)
                        .scaleY(0.67f)
                        .start()

                    binding.llConnecting.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .start()

                    // Rewinds the lottie view to the start before playAnimation() and registers
                    // connectAnimationListener so animationRepeated can flip on the first loop.
                    binding.lavConnecting.apply {
                        progress = 0f
                        playAnimation()

                        addAnimatorListener(connectAnimationListener)
                    }
                } else {
                    // Mirror of the true branch: the disconnect button is disabled now and the
                    // connect button is re-enabled only after the fade-out completes.
                    binding.ivDisconnect.apply {
                        isEnabled = false
                        animate().alpha(0f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    binding.ivDisconnect.gone()
                                    binding.ivConnect.isEnabled = true
                                }
                            })
                            .start()
                    }
                    binding.ivConnect.animate()
                        .alpha(1f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                binding.ivConnect.visible()
                            }
                        }).start()
                    binding.llIdle.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .start()

                    binding.llConnecting.animate()
                        .alpha(0f)
                        .scaleX(0.67f)
                        .scaleY(0.67f)
                        .start()

                    // The same listener instance must be passed to removeAnimatorListener() as to
                    // addAnimatorListener(), which is why it is a single field rather than a new
                    // object each time.
                    binding.lavConnecting.removeAnimatorListener(connectAnimationListener)
                    animationRepeated = false
                }
            }
        }
    }
    /**
     * Only the repeat callback is overridden; it fires when the looping animation starts its
     * second pass.
     */
    private val connectAnimationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationRepeat(animation: Animator) {
            animationRepeated = true
        }
    }

    /**
     * Simulates a tap, so the whole connect flow in initConnectEvent runs again; it is cleared in
     * onDestroyView so it cannot run after the view is destroyed.
     */
    private val connectClickTask = Runnable {
        binding.ivConnect.performClick()
    }

    companion object {
        fun newInstance(): NotConnectedFragment {
            return NotConnectedFragment()
        }
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        mainActivity.title = "未认证"
    }

    override fun onViewReady() {
        // The info row's text decides its action: when it shows the tutorial title it calls
        // WifiUtils.openWifi, for any other text it opens the tutorial.
        binding.rlWifiStateInfo.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            if (binding.tvWifiStateInfo.text == getString(R.string.connect_tutorial_title)) {
                WifiUtils.openWifi(requireContext())
            } else {
                openTutorial()
            }
        }

        initConnectEvent()
        initDisconnectEvent()

        // Starts the connect flow as soon as the view is ready, after both click listeners are
        // installed.
        binding.ivConnect.performClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity.onWifiStateChangeListeners.add(onWifiStateChangeListener)
        mainActivity.onResumeListeners.add(onActivityShowListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainActivity.onWifiStateChangeListeners.remove(onWifiStateChangeListener)
        mainActivity.onResumeListeners.remove(onActivityShowListener)
        // Drops any auto-click posted by onConnecting so it cannot fire after the view is
        // destroyed.
        binding.root.removeCallbacks(connectClickTask)
    }

    private fun openTutorial() {
        // Resets the UI to idle before leaving for the tutorial, so the screen is not left in the
        // connecting state.
        connecting = false
        ConnectTutorialActivity.start(requireActivity())
    }

    private fun initConnectEvent() {
        binding.ivConnect.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            onUMengEvent("djrz")

            // Set before the request so the UI switches immediately; every branch that does not
            // reach ConnectedFragment resets it to false, either directly or via openTutorial.
            connecting = true
            ApiManager.getOrderService()
                .getOrderCombo()
                .success { currentOrderInfo: CurrentOrderInfo, _ ->
                    if (!isAdded) return@success
                    UserInfoManager.currentOrderInfo = currentOrderInfo
                    // A null endTime is taken as no package bought; an out-of-date package gets
                    // the OUT_DATE dialog variant instead.
                    if (currentOrderInfo.endTime == null) {
                        BuyPackageDialogHelper.show(requireContext())
                        connecting = false
                        return@success
                    }
                    if (currentOrderInfo.outDate) {
                        BuyPackageDialogHelper.show(
                            requireContext(),
                            BuyPackageDialogHelper.BuyPackageDialogType.OUT_DATE
                        )
                        connecting = false
                        return@success
                    }

                    // On the platform versions WifiUtils checks here, the flow never reaches the
                    // router request and always goes to the tutorial.
                    if (WifiUtils.isAndroidTarget28() || WifiUtils.isAndroid13()) {
                        openTutorial()
                        connecting = false
                        return@success
                    }

                    // Compares the displayed text against the string resource; together with the
                    // visibility check this means showNeedConnectWifiInfo has already reported
                    // that the router could not be reached.
                    if (binding.tvWifiStateInfo.text == getString(R.string.tip_need_connect_wifi) &&
                        binding.rlWifiStateInfo.visibility == View.VISIBLE
                    ) {
                        openTutorial()
                        connecting = false
                        return@success
                    }

                    ApiManager.getConnectService()
                        .getRouterInfo()
                        .enqueue(mainActivity, object : ResultCallback<RouterInfo>() {
                            override fun onSuccess(data: RouterInfo) {
                                if (!isAdded) return
                                UserInfoManager.routerInfo = data
                                // Authorizes using the MAC and rid from the router info just
                                // stored in UserInfoManager.
                                ApiManager.getConnectService()
                                    .authorizeWifi(data.mac, data.rid, 1)
                                    .success { _: EmptyInfo, _: String ->
                                        if (!isAdded) return@success
                                        // The fragment is replaced rather than resetting
                                        // connecting, and the fetched order info is handed on to
                                        // ConnectedFragment.
                                        mainActivity.replaceFragment(
                                            ConnectedFragment.newInstance(
                                                currentOrderInfo
                                            )
                                        )
                                    }
                                    .onError { error: Throwable, _: EmptyInfo? ->
                                        if (!isAdded) return@onError
                                        connecting = false
                                        if (mainActivity.isShowing) {
                                            // The toast appears only while the activity is
                                            // showing; ApiException messages are shown as is, any
                                            // other error gets the fixed fallback text.
                                            mainActivity.toast((error as? ApiException)?.message ?: "网络请求出错")
                                        }
                                    }
                                    .setShowLoading(false)
                                    .enqueue(mainActivity)
                            }

                            // A failed router lookup is treated as not being on the right network,
                            // so the tutorial opens; openTutorial also resets connecting.
                            override fun onFailure(t: Throwable) {
                                if (!isAdded) return
                                openTutorial()
                            }
                        })
                }
                .onError { error: Throwable, _: CurrentOrderInfo? ->
                    if (!isAdded) return@onError
                    // Reset first, so the UI reverts even when a dialog or toast follows.
                    connecting = false
                    // The server refuses the lookup with these codes when there is no package, or it ran out.
                    if (error is NotBuyPackageException) BuyPackageDialogHelper.show(requireContext())
                    if (error is PackageOutDateException) BuyPackageDialogHelper.show(requireContext(), BuyPackageDialogHelper.BuyPackageDialogType.OUT_DATE)
                    if (mainActivity.isShowing) {
                        mainActivity.toast((error as? ApiException)?.message ?: "网络请求出错")
                    }
                }
                .setShowLoading(false)
                .enqueue(mainActivity)
        }
    }

    private fun initDisconnectEvent() {
        binding.ivDisconnect.setOnClickListener {
            onUMengEvent("djqxrz")
            // Resets the UI before cancelling so the buttons revert at once; every call in
            // mainActivity.calls is cancelled, not only the ones started here.
            connecting = false
            for (call in mainActivity.calls) {
                call.cancel()
            }
        }
    }

    private fun showUnauthenticatedInfo() {
        if (!isAdded) return
        binding.rlWifiStateInfo.visible()
        binding.tvWifiStateInfo.text = getString(R.string.connect_tutorial_title)
    }

    private fun showNeedConnectWifiInfo() {
        if (!isAdded) return
        // Only on the transition from hidden to visible is an in-flight connection aborted through
        // the disconnect button; if the message is already showing, no further clicks happen.
        if (binding.rlWifiStateInfo.visibility != View.VISIBLE) {
            binding.ivDisconnect.performClick()
        }
        binding.rlWifiStateInfo.visible()
        binding.tvWifiStateInfo.text = getString(R.string.tip_need_connect_wifi)
    }

    private fun updateWifiState() {
        // On the target-28 check the router is not queried at all and the tutorial prompt is shown
        // instead.
        if (WifiUtils.isAndroidTarget28()) {
            showUnauthenticatedInfo()
        } else {
            loadRouterInfo()
        }
    }

    private fun loadRouterInfo() {
        ApiManager.getConnectService().getRouterInfo().enqueue(
            this,
            object : ResultCallback<RouterInfo>() {
                override fun onSuccess(data: RouterInfo) {
                    // Returns early when the info row is already hidden, so routerInfo is not
                    // stored and connect is not clicked; the auto-connect fires only when a
                    // previously shown message is being cleared.
                    if (binding.rlWifiStateInfo.visibility == View.GONE) return
                    UserInfoManager.routerInfo = data
                    binding.rlWifiStateInfo.gone()
                    binding.ivConnect.performClick()
                }

                override fun onFailure(t: Throwable) {
                    // Any failure, network or server, ends up as the need-to-connect message.
                    showNeedConnectWifiInfo()
                }
            })
    }
}
