/*
 * Shows a separate empty view whenever the attached adapter has no items, and hides it otherwise.
 * An inner observer moves from the old adapter to the new one on every setAdapter or swapAdapter
 * call. Each change, insert or remove notice re-runs updateEmptyView, and so do adapter and empty
 * view changes.
 */
package com.fenvatro.wifi.app.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View

class EmptyRecyclerView : RecyclerView {

    private val dataObserver: AdapterDataObserver = AdapterObserver()

    private var emptyView: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // this.adapter still holds the old adapter here, so unregistering has to come before
        // super.setAdapter. Otherwise the old adapter would keep calling the observer.
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        adapter?.registerAdapterDataObserver(dataObserver)
        super.setAdapter(adapter)
        updateEmptyView()
    }

    override fun swapAdapter(adapter: RecyclerView.Adapter<*>?, removeAndRecycleExistingViews: Boolean) {
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        adapter?.registerAdapterDataObserver(dataObserver)
        super.swapAdapter(adapter, removeAndRecycleExistingViews)
        updateEmptyView()
    }

    fun setEmptyView(emptyView: View) {
        // A replaced empty view is hidden so it is not left showing beside the new one.
        if (this.emptyView != null) {
            this.emptyView?.visibility = View.GONE
        }

        this.emptyView = emptyView
        updateEmptyView()
    }

    private fun updateEmptyView() {
        val emptyView = emptyView
        val adapter = adapter
        // With no empty view or no adapter nothing changes, so the empty view keeps its current
        // visibility until an adapter is set.
        if (emptyView != null && adapter != null) {
            if (adapter.itemCount > 0) {
                emptyView.visibility = View.GONE
            } else {
                emptyView.visibility = View.VISIBLE
            }
        }
    }

    inner class AdapterObserver : AdapterDataObserver() {

        override fun onChanged() {
            super.onChanged()
            updateEmptyView()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            updateEmptyView()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            updateEmptyView()
        }
    }
}
