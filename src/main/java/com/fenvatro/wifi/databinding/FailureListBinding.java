package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatro.wifi.app.view.EmptyRecyclerView;

/**
 * Holds the views of the failure list layout. hintText is accepted by the constructor but never
 * stored, so no field exposes it.
 */
public abstract class FailureListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyRecyclerView recyclerView;
  @NonNull
  public final RelativeLayout contentLayout;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final TextView emptyText;
  protected FailureListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyRecyclerView recyclerView, RelativeLayout contentLayout, SwipeRefreshLayout refreshLayout,
      TextView hintText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }
}
