/*
 * Shows the personal center screen: a user-info header, the current package's end date, and a list
 * of menu rows that open other screens. Each section is first drawn from values cached in
 * UserInfoManager and then refreshed by a quiet network call, which writes the result back to the
 * cache and rebinds the view. Every time the screen resumes, the newest failure-list time is
 * fetched to decide whether the failure menu row shows a red dot. EventBus events for user-info
 * changes and payment success also update the header and the order status.
 */
package com.fenvatro.wifi.ui.personalcenter

import android.app.Activity
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.v7.widget.LinearLayoutManager

import com.fenvatro.wifi.BR
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.getColorCompat
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.extensions.visible
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.app.response.BaseInfo
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.event.UserInfoEvent
import com.fenvatro.wifi.event.WeixinPayEvent
import com.fenvatro.wifi.databinding.UserInfoHeaderBinding
import com.fenvatro.wifi.ui.debug.DebugOptionActivity
import com.fenvatro.wifi.ui.order.buy.BuyPackageActivity
import com.fenvatro.wifi.ui.order.list.CurrentOrderInfo
import com.fenvatro.wifi.ui.order.list.OrderListActivity
import com.fenvatro.wifi.ui.personalcenter.failure.FailureListActivity
import com.fenvatro.wifi.ui.personalcenter.help.ServiceHelpActivity
import com.fenvatro.wifi.ui.personalcenter.setting.AboutUsActivity
import com.fenvatro.wifi.ui.personalcenter.setting.PersonalSettingActivity
import com.github.zalmefen.recyclerview.BaseBindingAdapter
import com.github.zalmefen.recyclerview.SimpleBindingAdapter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class PersonalCenterActivity : BaseActivity<UserInfoHeaderBinding>() {

  /**
   * Lazy because getString needs the activity's resources. The displayed names also serve as keys
   * in MenuClickListener, so a renamed row must match the string compared there.
   */
  private val menus by lazy {
    listOf(MenuItem(getString(R.string.order_detail), R.drawable.merchant_center_icon),
           MenuItem(getString(R.string.my_failure_list), R.drawable.exception_list_icon),
           MenuItem(getString(R.string.help_center), R.drawable.customer_service_icon),
           MenuItem(getString(R.string.about_us), R.drawable.aboutus_icon))
  }

  override val activityConfig by lazy {
    // The toolbar lambda shows the gear icon, which onInitViews wires to settings, and sets a
    // white background.
    ActivityConfig(R.layout.activity_personal_center,
                   ToolBarConfig(true, "个人中心",
                                 {
                                   ivRightGear.visible()
                                   rlToolbar.setBackgroundColor(this@PersonalCenterActivity.getColorCompat(R.color.color_ffffff))
                                 }))
  }

  private fun initRecyclerView() {
    // The adapter binds each MenuItem to the row layout and passes MenuClickListener as the
    // presenter for row click handlers.
    val adapter = SimpleBindingAdapter<MenuItem>(this, R.layout.item_personal_center_menu)
    adapter.replaceAll(menus)
    adapter.setPresenter(MenuClickListener())
    binding.listView.adapter = adapter
    binding.listView.layoutManager = LinearLayoutManager(this)
  }

  private fun loadCurrentOrder() {
    // Draws the cached order at once, possibly null, then replaces it when the server answers.
    showCurrentOrder(UserInfoManager.currentOrderInfo)
    updateCurrentOrder()
  }

  private fun loadLatestFailureOrderUpdateTime() {
    ApiManager.getPersonalService()
      .getFailureList()
      .success { data, _ ->
        if (data.results.isEmpty()) return@success
        // The first entry is taken as the latest one.
        val newTime = data.results[0].contrastTime
        // If newInfo is null, nothing is recorded and the red dot keeps its last value.
        UserInfoManager.newInfo?.run {
          this.latestFailureOrderUpdateTimeMain = newTime
          this.newFailureOrderMain = false
          // If the stored personal time is 100 and newTime is 120, the dot turns on. An equal time
          // turns it off.
          this.newFailureOrderPersonal = newTime > this.latestFailureOrderUpdateTimePersonal
          // Setting redDot on the shared menu object refreshes the bound row through its setter.
          menus.find { it.menuName == getString(R.string.my_failure_list) }?.redDot = this.newFailureOrderPersonal
        }
      }
      .apply {
        setShowLoading(false)
        setShowErrorLayout(false)
        enqueue(this@PersonalCenterActivity)
      }
  }

  private fun bindUserInfo() {
    // Cached user info fills the header right away, and the request in updateUserInfo overwrites
    // it when it returns.
    binding.userInfo = UserInfoManager.userInfo
    updateUserInfo()
  }

  private fun updateCurrentOrder() {
    ApiManager.getOrderService().getOrderCombo().success { data: CurrentOrderInfo, _ ->
      //保存当前信息
      UserInfoManager.currentOrderInfo = data
      showCurrentOrder(data)
    }
      .apply {
        setShowLoading(false)
        setShowErrorLayout(false)
        enqueue(this@PersonalCenterActivity)
      }
  }

  private fun updateUserInfo() {
    ApiManager.getUserService().getUserInfo().success { data, _ ->
      UserInfoManager.userInfo = data
      binding.userInfo = data
    }.apply {
      setShowLoading(false)
      setShowErrorLayout(false)
      enqueue(this@PersonalCenterActivity)
    }
  }

  override fun onPrepare(savedInstanceState: Bundle?) {
    initRecyclerView()
  }

  override fun onLoadData() {
    bindUserInfo()
    loadCurrentOrder()
  }

  override fun onInitViews() {
    baseBinding.ivRightGear.setOnClickListener {
      PersonalSettingActivity.open(this)
    }
    binding.nameView.setOnClickListener {
      BuyPackageActivity.start(this)
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, not just on creation, so returning from the failure list re-evaluates
    // the red dot.
    loadLatestFailureOrderUpdateTime()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onUpdateUserInfoEvent(userInfoEvent: UserInfoEvent) {
    // Only rebinds the header. UserInfoManager is not updated here.
    binding.userInfo = userInfoEvent.userInfo
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onWeixinPaySuccessfulEvent(weixinPayEvent: WeixinPayEvent) {
    // After a payment the package has likely changed, so the order is reloaded from the server
    // instead of using the cache.
    updateCurrentOrder()
  }

  private fun showCurrentOrder(info: CurrentOrderInfo?) {
    // A null order or a null endTime both show the not-yet-purchased placeholder.
    binding.statusView.text = info?.endTime ?: "尚未购买套餐"

    // Comparing with true treats a null order or null outDate as not expired, giving grey text.
    // Only an expired order is red.
    if (info?.outDate == true)
      binding.statusView.setTextColor(getColorCompat(R.color.color_ff4e4e))
    else
      binding.statusView.setTextColor(getColorCompat(R.color.color_999999))
  }

  companion object {
    fun start(activity: Activity) {
      activity.startActivity<PersonalCenterActivity>()
    }
  }

  class MenuItem(val menuName: String, @DrawableRes val icon: Int) : BaseInfo() {
    /**
     * The setter notifies the binding of BR.redDot so the row's dot updates without rebuilding the
     * adapter.
     */
    var redDot: Boolean = false
      set(value) {
        field = value
        notifyPropertyChanged(BR.redDot)
      }
  }

  inner class MenuClickListener : BaseBindingAdapter.BindingPresenter {
    /**
     * Dispatches by comparing the clicked row's name to each string resource. A name matching none
     * of them does nothing.
     */
    fun onMenuClick(menuName: String) {
      if (menuName == getString(R.string.order_detail)) {
        OrderListActivity.start(this@PersonalCenterActivity)
      } else if (menuName == getString(R.string.my_failure_list)) {
        FailureListActivity.start(this@PersonalCenterActivity)
      } else if (menuName == getString(R.string.help_center)) {
        ServiceHelpActivity.start(this@PersonalCenterActivity)
      } else if (menuName == getString(R.string.about_us)) {
        AboutUsActivity.open(this@PersonalCenterActivity)
      } else if (menuName == getString(R.string.menu_open_developer)) {
        DebugOptionActivity.start(this@PersonalCenterActivity)
      }
    }
  }

}
