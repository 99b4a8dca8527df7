/*
 * Base for data-bound activities that share one shell layout with a toolbar, a reload button and
 * an error panel. onCreate inflates the shell, places the subclass layout from activityConfig
 * inside its frame, registers on the event bus, locks portrait and applies the toolbar settings.
 * It then calls onPrepare, onInitViews and onLoadData in that order. Retrofit calls that
 * subclasses add to calls are cancelled when the activity is destroyed. The reload button reruns
 * onLoadData unless onToolbarActionClick is overridden.
 */
package com.fenvatro.wifi.base

import android.content.pm.ActivityInfo
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import com.fenvatro.wifi.R
import com.fenvatro.wifi.app.extensions.statusBarHeight
import com.fenvatro.wifi.app.extensions.gone
import com.fenvatro.wifi.app.extensions.visible
import com.fenvatro.wifi.databinding.NewInfoBinding
import com.fenvatro.wifi.event.EventBusManager
import com.fenvatro.wifi.common.event.NothingEvent
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import org.greenrobot.eventbus.Subscribe
import qiu.niorgai.StatusBarCompat
import retrofit2.Call

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Shell binding and content binding; both are set in onCreate and throw if read before it.
     */
    lateinit var baseBinding: NewInfoBinding
    lateinit var binding: T

    /**
     * otherAction runs with the shell binding as receiver after visibility and title are set, so
     * it can override either.
     */
    data class ToolBarConfig(
        val visibility: Boolean,
        val title: String = "",
        val otherAction: (NewInfoBinding.() -> Unit)? = null
    )

    data class ActivityConfig(
        @LayoutRes val contentLayoutId: Int,
        val toolBarConfig: ToolBarConfig?
    )

    protected abstract val activityConfig: ActivityConfig

    var calls = mutableListOf<Call<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PushAgent.getInstance(this).onAppStart()
        baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base)
        StatusBarCompat.translucentStatusBar(this, true)

        // The status bar is translucent, so the toolbar grows by the status bar's height to keep
        // its contents below it; a 144 px toolbar with a 72 px status bar becomes 216 px.
        addExtraStatusBarHeight(baseBinding.rlToolbar)
        baseBinding.ivBack.setOnClickListener { finish() }
        baseBinding.tvReload.setOnClickListener { onToolbarActionClick() }

        // The unchecked cast relies on activityConfig.contentLayoutId producing a binding of type
        // T.
        binding = inflateContentLayout(activityConfig.contentLayoutId) as T

        EventBusManager.register(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Toolbar settings are applied first so the hooks below can still change the title or
        // visibility.
        applyToolBarConfig()
        onPrepare(savedInstanceState)
        onInitViews()
        onLoadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)

        // Outstanding requests are cancelled so their callbacks do not reach a destroyed activity.
        calls.forEach { it.cancel() }
        calls.clear()
    }

    @Subscribe
    fun onNothingEvent(event: NothingEvent) {
        throw RuntimeException("不要使用 EventBus 发送该数据 $event")
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * A String overload, picked over AppCompatActivity.setTitle(CharSequence) for string
     * arguments, which writes the shell's title view instead.
     */
    fun setTitle(title: String) {
        baseBinding.tvTitle.text = title
    }

    /**
     * attachToParent is true, so the content view is already inside the shell frame when the
     * binding returns.
     */
    private fun inflateContentLayout(layoutId: Int): ViewDataBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(this),
            layoutId, baseBinding.frame, true
        )
    }

    private fun applyToolBarConfig() {
        val config = activityConfig.toolBarConfig ?: ToolBarConfig(false) // 如果不进行配置，则使用默认配置

        val (isToolBarVisible, toolBarTitle, otherToolbarAction) = config

        with(baseBinding) {
            rlToolbar.visibility = if (isToolBarVisible) View.VISIBLE else View.GONE
            tvTitle.text = toolBarTitle
            otherToolbarAction?.invoke(baseBinding)
        }
    }

    fun addExtraStatusBarHeight(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.layoutParams.height += statusBarHeight
        }
    }

    fun addExtraStatusBarPadding(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + statusBarHeight,
                view.paddingRight,
                view.paddingBottom
            )
        }
    }

    protected open fun onToolbarActionClick() {
        onLoadData()
    }

    protected open fun onPrepare(bundle: Bundle?) {}

    protected open fun onInitViews() {}

    protected open fun onLoadData() {}

    fun showErrorLayout() {
        baseBinding.rlError.visible()
    }

    fun hideErrorLayout() {
        baseBinding.rlError.gone()
    }
}
