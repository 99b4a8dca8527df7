/*
 * Fills the connected-state screen from the CurrentOrderInfo passed in its arguments and starts
 * one router check once the view is ready. The request's callback is given routerStateListener,
 * which swaps MainActivity's content to NotConnectedFragment. The fragment therefore needs
 * MainActivity as its host and must be created through newInstance.
 */
package com.fenvatro.wifi.ui.main

import android.os.Bundle
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.enqueue
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.base.BaseFragment
import com.fenvatro.wifi.databinding.StatusBinding
import com.fenvatro.wifi.ui.order.buy.BuyPackageActivity
import com.fenvatro.wifi.ui.order.list.CurrentOrderInfo
import org.jetbrains.anko.support.v4.withArguments

/**
 * Shown once the Wi-Fi is authorised: the package the phone is online with.
 */
class ConnectedFragment : BaseFragment<StatusBinding>() {

    interface RouterStateListener {
        /**
         * State 1: the router did not answer, so the phone is no longer on the park's Wi-Fi.
         */
        fun onRouterState(state: Int)
    }

    override val layoutId: Int = R.layout.fragment_connected
    /**
     * Cast on first use, so any other host activity throws ClassCastException here.
     */
    private val mainActivity: MainActivity by lazy {
        activity as MainActivity
    }
    private val currentOrderInfo: CurrentOrderInfo by lazy {
        // Throws when the fragment was built without newInstance, because arguments are then null.
        arguments!!.getSerializable(KEY_ORDER_INFO) as CurrentOrderInfo
    }
    private val routerStateListener = object : RouterStateListener {
        override fun onRouterState(state: Int) {
            // The state value is not read; isAdded skips the swap when the answer arrives after
            // the fragment has left its activity.
            if (isAdded) mainActivity.replaceFragment(NotConnectedFragment.newInstance())
        }
    }

    companion object {
        private const val KEY_ORDER_INFO = "key_order_info"

        fun newInstance(currentOrderInfo: CurrentOrderInfo): ConnectedFragment {
            return ConnectedFragment().withArguments(KEY_ORDER_INFO to currentOrderInfo)
        }
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        mainActivity.setTitle("已认证")
    }

    override fun onViewReady() {
        binding.tvPay.text = currentOrderInfo.comboName
        // daysRemaining 30 is shown as "30天".
        binding.tvCode.text = "${currentOrderInfo.daysRemaining}天"
        binding.tvEndTime.text = "到期时间：${currentOrderInfo.endTime}"
        binding.tvPurchase.setOnClickListener { BuyPackageActivity.start(requireActivity()) }
        // Checks the router once; only a failure reaches the listener.
        ApiManager.getConnectService().getRouterInfo().enqueue(this, RouterInfoCallback().apply { listener = routerStateListener })
    }
}
