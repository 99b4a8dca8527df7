/*
 * Base for data-bound fragments: the view comes from layoutId, and the fragment is on the event
 * bus from onCreate to onDestroy. Once the view exists, onPrepare runs and then onViewReady. Calls
 * added to calls are cancelled in onDetach.
 */
package com.fenvatro.wifi.base

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatro.wifi.event.EventBusManager
import com.fenvatro.wifi.common.event.NothingEvent
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    protected abstract val layoutId: Int

    /**
     * Resolved from the host activity on first access, which throws if the fragment is not
     * attached then; the value stays cached afterwards.
     */
    private val fragmentManagerLazy: Lazy<FragmentManager> = lazy {
        val activity = requireActivity()
        activity.supportFragmentManager
    }

    val supportFragmentManager: FragmentManager
        get() = fragmentManagerLazy.value

    val calls = mutableListOf<Call<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.register(this)
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        calls.forEach { it.cancel() }
    }

    /**
     * Gives EventBus a subscriber method so registering never fails; posting a NothingEvent
     * throws.
     */
    @Subscribe
    fun onNothingEvent(event: NothingEvent) {
        throw RuntimeException("不要使用 EventBus 发送该数据 $event")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepare(savedInstanceState)
        onViewReady()
    }

    protected open fun onPrepare(bundle: Bundle?) {}

    protected open fun onViewReady() {}
}
