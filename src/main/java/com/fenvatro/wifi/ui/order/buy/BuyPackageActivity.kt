/*
 * Lets the user pick a top-up package and pay for it through WeChat. onLoadData fetches the
 * package list into the adapter and preselects the first package. Each item click marks one
 * package as checked and writes its price into tvPrice, and that text is what the pay request
 * later reads. The pay button first runs a router info call, and a 10-second timeout races it.
 * That call's outcome then decides whether a pay order is requested. The order's parameters go to
 * the WeChat SDK, and a WeixinPayEvent on the main thread moves on to the success screen.
 */
package com.fenvatro.wifi.ui.order.buy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.extensions.postDelayed
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.app.extensions.setHeight
import com.fenvatro.wifi.app.extensions.enqueue
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.GsonManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.app.response.OtherException
import com.fenvatro.wifi.app.response.ResultCallback
import com.fenvatro.wifi.app.view.LoadingDialog
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.event.WeixinPayEvent
import com.fenvatro.wifi.databinding.RecordListBinding
import com.fenvatro.wifi.ui.main.RouterInfo
import com.fenvatro.wifi.ui.main.WebActivity
import com.fenvatro.wifi.wxapi.WeixinPayParamter
import com.github.zalmefen.recyclerview.BaseBindingAdapter
import com.github.zalmefen.recyclerview.SimpleBindingAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyPackageActivity : BaseActivity<RecordListBinding>() {

    /**
     * Set only in showPackages, so it must run before any item click reads this list.
     */
    private lateinit var packageInfos: List<PackageInfo>
    private lateinit var packageAdapter: SimpleBindingAdapter<PackageInfo>
    /**
     * Created on first use, which is the registerApp call in onCreate, before any sendReq.
     */
    private val wxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this@BuyPackageActivity, "YOUR_WECHAT_APP_ID", false) }
    override val activityConfig: ActivityConfig by lazy {
        ActivityConfig(R.layout.activity_buy_package, ToolBarConfig(true, title = "充值"))
    }

    /**
     * Limits the list's height so it stops where the pay type area above the bottom bar begins.
     */
    private fun initPackageListHeight() {

        binding.rvPackage.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                val listHeight = bottom - top

                // A zero height means the list has not been laid out yet, so the listener keeps
                // waiting.
                if (listHeight == 0) return

                // Removed first so that the later setHeight relayout does not run this again.
                view.removeOnLayoutChangeListener(this)

                // Space left for the list above the bottom bar once the pay type area is taken off,
                // read after this layout pass has placed the bars below the list
                view.postDelayed(1) {
                    // Example: llBottom.top 1500, rvPackage.top 200 and llPayType.height 300 give
                    // 1000, so a 1200-high list is cut to 1000 while an 800-high one is left as
                    // is.
                    val height = binding.llBottom.top - binding.rvPackage.top - binding.llPayType.height

                    if (listHeight > height) view.setHeight(height)
                }
            }
        })
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        packageAdapter = SimpleBindingAdapter<PackageInfo>(this, R.layout.item_package).apply {
            setPresenter(PackageClickListener())
        }

        binding.rvPackage.apply {
            adapter = packageAdapter
            layoutManager = LinearLayoutManager(this@BuyPackageActivity)
        }

        initPackageListHeight()
    }

    override fun onLoadData() {
        // Failures show the error layout, and success fills the list through showPackages.
        ApiManager.getOrderService().comboList.success { data, _ -> showPackages(data) }.apply {
            setShowErrorLayout(true)
            enqueue(this@BuyPackageActivity)
        }
    }

    override fun onInitViews() {
        binding.tvPay.setOnClickListener {

            // The outcome of this router info call decides which pay path runs below.
            val connectCall = ApiManager.getConnectService().getRouterInfo()

            onUMengEvent("djzf")

            LoadingDialog.show(this@BuyPackageActivity, connectCall)

            fun invokeWeixinPay() {
                // The amount is the tvPrice text without "元", so "30元" is sent as "30".
                ApiManager.getOrderService().getPayOrder(binding.tvPrice.text.toString().replace("元", ""), 2).success { payOrderInfo, _ -> sendPayOrder(payOrderInfo) }.apply {

                    onError { t, payOrderInfo ->
                        if (t is OtherException && t.resultCode == 800) {
                            WebActivity.start(this@BuyPackageActivity, payOrderInfo?.qrcode!!)
                        }
                    }

                    enqueue(this@BuyPackageActivity)
                }
            }

            fun checkAndPay() {
                val currentOrderInfo = UserInfoManager.currentOrderInfo
                // Pays when there is no current order or it is not outDate, and otherwise only
                // shows a dialog.
                if (currentOrderInfo == null || !currentOrderInfo.outDate) {
                    invokeWeixinPay()
                } else {
                    AlertDialog.Builder(this@BuyPackageActivity)
                            .setMessage("请先使用流量或其他可用网络进行充值，充值后园区 WiFi 才能正常上网哦")
                            .show()
                }

                LoadingDialog.cancelCall(connectCall)
            }

            // Used by both the timeout and the failure path, and these pay without the outDate
            // check. It returns without paying if connectCall has been canceled by then.
            val payTask = Runnable {
                if (connectCall.isCanceled) return@Runnable
                invokeWeixinPay()
                LoadingDialog.cancelCall(connectCall)
            }

            // Pay anyway if the router check has not answered within 10 seconds
            binding.root.postDelayed(payTask, 10000)

            connectCall.enqueue(this@BuyPackageActivity, object : ResultCallback<RouterInfo>() {
                override fun onSuccess(data: RouterInfo) {
                    // Removing the pending timeout first keeps a pay order from also being
                    // requested 10 seconds later.
                    binding.root.removeCallbacks(payTask)
                    checkAndPay()
                }

                override fun onFailure(t: Throwable) {
                    binding.root.removeCallbacks(payTask)
                    payTask.run()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 将该app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * Opens the success screen and finishes this screen, so that going back does not return to the
     * package list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeixinPaySuccessfulEvent(weixinPayEvent: WeixinPayEvent) {
        BuySuccessedActivity.start(this@BuyPackageActivity)
        finish()

        onUMengEvent("czzfcg", "支付类型" to "微信")
    }

    /**
     * The params field is a JSON string. It is parsed into WeixinPayParamter and copied field by
     * field into a PayReq, and the payment result comes back as a WeixinPayEvent.
     */
    private fun sendPayOrder(payOrderInfo: PayOrderInfo) {
        val weixinPayParamter = GsonManager.gson.fromJson(payOrderInfo.params, WeixinPayParamter::class.java)
        val payReq = PayReq()
        payReq.appId = weixinPayParamter.appid
        payReq.partnerId = weixinPayParamter.partnerid
        payReq.prepayId = weixinPayParamter.prepayid
        payReq.packageValue = weixinPayParamter.packageValue
        payReq.nonceStr = weixinPayParamter.noncestr
        payReq.timeStamp = weixinPayParamter.timestamp
        payReq.sign = weixinPayParamter.sign

        wxApi.sendReq(payReq)
    }

    private fun showPackages(packages: List<PackageInfo>) {
        packageInfos = packages

        packageAdapter.replaceAll(packages)

        // An empty list leaves nothing checked and tvPrice unchanged.
        val checked = packageInfos.firstOrNull()
        if (checked != null) {
            checked.checked = true
            binding.tvPrice.text = "${checked.comboMoney}元"
        }
    }

    companion object {
        fun start(activity: Activity) {

            activity.onUMengEvent("fwcz")

            activity.startActivity(Intent(activity, BuyPackageActivity::class.java))
        }
    }

    inner class PackageClickListener : BaseBindingAdapter.BindingPresenter {
        /**
         * Packages are matched by comboName, so every package that shares the clicked name ends up
         * checked.
         */
        fun onItemClick(packageInfo: PackageInfo) {
            onUMengEvent("djxztc")
            for (current in packageInfos) {
                current.checked = current.comboName == packageInfo.comboName
            }

            binding.tvPrice.text = "${packageInfo.comboMoney}元"
        }
    }


}
