/*
 * Shows the user's failure orders as a paged list that can be filtered by type, status and time,
 * with pull-to-refresh. onPrepare builds the content view, filters, list and refresh handler in
 * that order, and onLoadData then fetches the failure types. Loading the types fills the type
 * filter, shows or hides the filter bar, and then loads page one. Filter picks write into
 * queryParams and reload from page one, while scrolling near the end loads the next page;
 * pagingState is shared by these paths so that loads do not overlap. clearRedDot copies the newest
 * order's contrastTime into UserInfoManager.newInfo and clears its new-order flags.
 */
package com.fenvatro.wifi.ui.personalcenter.failure

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.onUMengEvent
import com.fenvatro.wifi.app.extensions.success
import com.fenvatro.wifi.app.extensions.gone
import com.fenvatro.wifi.app.extensions.visible
import com.fenvatro.wifi.app.manager.ApiManager
import com.fenvatro.wifi.app.manager.UserInfoManager
import com.fenvatro.wifi.base.BaseActivity
import com.fenvatro.wifi.event.AnalyticsEvent
import com.fenvatro.wifi.event.PageEvent
import com.fenvatro.wifi.databinding.BaseDropDownBinding
import com.fenvatro.wifi.databinding.FailureListBinding
import com.github.zalmefen.recyclerview.BaseBindingAdapter
import com.github.zalmefen.recyclerview.BindingViewHolder
import com.github.zalmefen.recyclerview.SimpleBindingAdapter
import com.yyydjk.library.DropDownMenu
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

/**
 * binding holds the outer layout with dropDownMenu, while bindingContent holds the list, refresh
 * layout, empty view and report button that sit inside the menu.
 */
class FailureListActivity: BaseActivity<BaseDropDownBinding>() {
  companion object {
    fun start(activity: Activity) {
      activity.startActivity<FailureListActivity>()
      activity.onUMengEvent("fwwdbx")
    }
  }

  /**
   * The item layout calls these handlers through the adapter presenter to open an order's detail
   * screen or its rating screen.
   */
  inner class OrderItemListener(context: Context) : BaseBindingAdapter.BindingPresenter {
    fun openDetail(item: FailureOrder) {
      FailureOrderDetailActivity.start(this@FailureListActivity,item)
    }
    fun openRating(item: FailureOrder) {
      FailureRatingActivity.start(this@FailureListActivity,item)
      onUMengEvent("djpj")
    }
  }

  /**
   * lazy delays getString until the first access, which comes after construction, when resources
   * are available.
   */
  override val activityConfig by lazy {
    val toolBarConfig = BaseActivity.ToolBarConfig(true, getString(R.string.my_failure_list))
    BaseActivity.ActivityConfig(R.layout.activity_failure_list,toolBarConfig)
  }

  private lateinit var adapter: SimpleBindingAdapter<FailureOrder>

  private lateinit var typeAdapter: FilterOptionAdapter

  private lateinit var bindingContent:FailureListBinding

  /**
   * This is a var because loadTypeData replaces it with the server's types. The type click
   * listener indexes it by position, so it must stay in step with typeAdapter's options.
   */
  private var typeOptions = arrayOf(KeyValuePair("", "全部"))
  private val statusOptions = arrayOf(KeyValuePair("","全部"), KeyValuePair("1", "待处理"), KeyValuePair("2", "处理中"), KeyValuePair("3", "已解决"), KeyValuePair("4", "已评价"))
  private val timeOptions = arrayOf(KeyValuePair("", "全部"), KeyValuePair("1", "一周内"), KeyValuePair("2", "一个月内"), KeyValuePair("3", "三个月内"))
  private val tabTitles = arrayOf("类型","状态","时间")
  private val tabViews = arrayListOf<View>()
  /**
   * Filters sent with every list request; initTabs seeds the keys type, start and cycleType.
   */
  private val queryParams = hashMapOf<String, String>()
  /**
   * Page size is 50. pageIndex, loading and autoLoad are shared by the scroll listener,
   * loadOrderList and showOrders.
   */
  private val pagingState = PagingState(50)

  private fun bindContent(){
    // Inflated with no parent because setDropDownMenu later hosts its root as the menu content. It
    // must run before initTabs and initRecyclerView, which read bindingContent.
    bindingContent = DataBindingUtil.inflate(layoutInflater,R.layout.activity_failure_list_content,null,false)
  }

  private fun initTabs() {
    queryParams["type"] = ""
    queryParams["start"] = ""
    queryParams["cycleType"] = ""
    // Type List
    val typeList = ListView(this)
    typeList.dividerHeight = 0
    typeAdapter = FilterOptionAdapter(this,listOf(*typeOptions))
    typeList.adapter = typeAdapter
    typeList.setOnItemClickListener { _, _, position, _ ->
      val option = typeOptions[position]
      typeAdapter.setSelectedIndex(position)
      // Position 0 restores the tab title; any other pick shows the option's label.
      binding.dropDownMenu.setTabText(if (position == 0) tabTitles[0] else option.value)
      binding.dropDownMenu.closeMenu()
      // The list reloads only when the key changes, so picking the same option again just closes
      // the menu.
      if(queryParams["type"] != option.key) {
        queryParams["type"] = option.key
        loadOrderList(true)
      }
    }
    // Status List
    val statusList = ListView(this)
    statusList.dividerHeight = 0
    val statusAdapter = FilterOptionAdapter(this,listOf(*statusOptions))
    statusList.adapter = statusAdapter
    statusList.setOnItemClickListener { _, _, position, _ ->
      val option = statusOptions[position]
      statusAdapter.setSelectedIndex(position)
      binding.dropDownMenu.setTabText(if (position == 0) tabTitles[1] else option.value)
      binding.dropDownMenu.closeMenu()
      // The status choice is stored under the "start" key.
      if(queryParams["start"] != option.key) {
        queryParams["start"] = option.key
        loadOrderList(true)
      }
    }

    // Time List
    val timeList = ListView(this)
    timeList.dividerHeight = 0
    val timeAdapter = FilterOptionAdapter(this,listOf(*timeOptions))
    timeList.adapter = timeAdapter
    timeList.setOnItemClickListener { _,  _, position, _ ->
      val option = timeOptions[position]
      timeAdapter.setSelectedIndex(position)
      binding.dropDownMenu.setTabText(if (position == 0) tabTitles[2] else option.value)
      binding.dropDownMenu.closeMenu()
      if(queryParams["cycleType"] != option.key) {
        queryParams["cycleType"] = option.key
        loadOrderList(true)
      }
    }
    tabViews.add(typeList)
    tabViews.add(statusList)
    tabViews.add(timeList)
    // tabViews must stay in the same order as tabTitles, because the menu pairs them by index.
    binding.dropDownMenu.setDropDownMenu(listOf(*tabTitles), tabViews, bindingContent.root)
    // The bar stays hidden until loadTypeData finds types.
    binding.dropDownMenu.setTopMenuVisibility(false)
  }

  private fun initRecyclerView(){
    adapter = SimpleBindingAdapter(this, R.layout.item_failure_order)
    adapter.setPresenter(OrderItemListener(this))
    bindingContent.recyclerView.setEmptyView(bindingContent.rlEmpty)
    bindingContent.recyclerView.layoutManager =  LinearLayoutManager(this)
    adapter.setBindListener(object : BaseBindingAdapter.OnBindListener {
      override fun onBind(holder: BindingViewHolder<ViewDataBinding>, position: Int, type: Int) {
        val binding = holder.binding
        val marginLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Rows are recycled, so the margin is reset on every bind; only the row at position 0 gets
        // a 10dp top margin.
        if(position == 0) {
          marginLayoutParams.topMargin = dip(10)
        }else{
          marginLayoutParams.topMargin = 0
        }
      }
    })

    bindingContent.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Callbacks with no vertical movement are ignored.
        if (dy == 0) return
        if (pagingState.autoLoad && !pagingState.loading) {
          // With 50 items and pageSize 50, the trigger is 25, so the next page loads once the last
          // visible position passes 25. loading is set before the call so that further scroll
          // events do not start a second load.
          val triggerLoadMorePos = adapter.itemCount - pagingState.pageSize / 2
          val layoutManager = bindingContent.recyclerView.layoutManager as LinearLayoutManager
          if (triggerLoadMorePos < layoutManager.findLastVisibleItemPosition()) {
            pagingState.loading = true
            loadOrderList(false)
          }
        }
      }
    })
  }

  private fun initRefresh() {
    bindingContent.swipeRefreshLayout.setOnRefreshListener { loadOrderList(true) }
    bindingContent.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
  }

  private fun loadTypeData() {

    ApiManager.getPersonalService().getFailureTypeList()
        .success { data, _ ->
          if(data.isEmpty()) {
            binding.dropDownMenu.setTopMenuVisibility(false)
            bindingContent.tvReport.visible()
          }else {
            binding.dropDownMenu.setTopMenuVisibility(true)
            bindingContent.tvReport.gone()
            val options = data.map {
              KeyValuePair(it.id.toString(),it.name)
            }.toMutableList()

            // An "all" entry is put at index 0 so list positions match typeOptions; the array is
            // replaced as well, so the click listener reads the new options.
            options.add(0, KeyValuePair("", "全部"))
            typeAdapter.setOptions(options)
            typeOptions = options.toTypedArray()
          }
          // The order list loads after the type request succeeds, whether or not any types came
          // back.
          loadOrderList(true)
        }.apply {
          setShowLoading(true)
          setShowToast(false)
        }.enqueue(this)
  }

  /**
   * bindContent must come first, because the next three steps use bindingContent.
   */
  override fun onPrepare(savedInstanceData: Bundle?) {
    bindContent()
    initTabs()
    initRecyclerView()
    initRefresh()
  }

  override fun onLoadData() {
    loadTypeData()
    // clearRedDot sends its own request, separate from the type and list loads.
    clearRedDot()
  }
  override fun onInitViews() {
    bindingContent.tvReport.setOnClickListener {
      FailureReportActivity.start(this)
    }
  }

  /**
   * After an AnalyticsEvent arrives on the main thread, the list reloads from page one and the
   * stored latest update time is refreshed.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onOrderRatingSuccessEvent(ratingSuccessEvent: AnalyticsEvent) {
    loadOrderList(true)
    clearRedDot()
  }

  /**
   * A PageEvent reloads the types, which in turn reloads the list.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onReportFailureEvent(reportFailureEvent: PageEvent) {
    loadTypeData()
    clearRedDot()
  }

  /**
   * A refresh resets to page 1 and turns autoLoad back on; otherwise the page advances, for
   * example from 2 to 3. Either way the spinner starts until showOrders or onError stops it.
   */
  private fun loadOrderList(refresh: Boolean) {

    if (refresh) {
      pagingState.pageIndex = 1
      pagingState.autoLoad = true

    } else {
      pagingState.pageIndex ++
    }
    bindingContent.swipeRefreshLayout.isRefreshing = true

    ApiManager.getPersonalService().getFailureList(queryParams,pagingState.pageIndex,pagingState.pageSize)
        .success { data, _ ->
          if(typeOptions.size > 1){
            binding.dropDownMenu.setTopMenuVisibility(true)
          }
          showOrders(data,refresh)
        }.apply {
          onError { _, _ ->
            if(typeOptions.size > 1) {
              binding.dropDownMenu.setTopMenuVisibility(true)
            }
            bindingContent.swipeRefreshLayout.isRefreshing = false
            pagingState.loading = false
            // A failed next-page load rolls pageIndex back, so the next scroll asks for the same
            // page again.
            if (!refresh) pagingState.pageIndex--
          }
          setShowLoading(true)
        }.enqueue(this)
  }

  private fun clearRedDot() {
    // Only the first result's contrastTime is used, and both the Main and Personal fields get the
    // same value.
    ApiManager.getPersonalService().getFailureList()
        .success { orders,_ ->
          if(orders.results.isEmpty()) return@success
          UserInfoManager.newInfo?.latestFailureOrderUpdateTimeMain = orders.results[0].contrastTime
          UserInfoManager.newInfo?.latestFailureOrderUpdateTimePersonal = orders.results[0].contrastTime
          UserInfoManager.newInfo?.newFailureOrderMain =false
          UserInfoManager.newInfo?.newFailureOrderPersonal = false
        }.apply {
          setShowToast(false)
        }.enqueue(this)
  }

  private fun showOrders(orders: FailureOrders, refresh:Boolean) {
    bindingContent.swipeRefreshLayout.isRefreshing = false
    pagingState.loading = false
    // Automatic loading stops once the response reports no next page.
    pagingState.autoLoad = orders.next
    // The adapter is attached to the RecyclerView only once the first results arrive.
    if(bindingContent.recyclerView.adapter == null) {
      bindingContent.recyclerView.adapter = adapter
    }
    if (refresh) {
      bindingContent.recyclerView.scrollToPosition(0)
      // A refresh scrolls to the top and replaces the items; a later page is appended after the
      // existing ones.
      adapter.clearItems()
    }
    adapter.addAll(orders.results)

  }
}

/** Shows or hides the filter tab bar and its underline (the menu's first two children). */
private fun DropDownMenu.setTopMenuVisibility(visible: Boolean) {
  for (i in 0..1) getChildAt(i).visibility = if (visible) View.VISIBLE else View.GONE
}
