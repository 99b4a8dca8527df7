package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatro.wifi.app.view.EmptyRecyclerView;

/**
 * Holds the views of the failure list layout. tvErrorHint is accepted by the constructor but never
 * stored, so no field exposes it.
 */
public abstract class FailureListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyRecyclerView recyclerView;
  @NonNull
  public final RelativeLayout rlEmpty;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final TextView tvReport;
  protected FailureListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyRecyclerView recyclerView, RelativeLayout rlEmpty, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvErrorHint, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlEmpty = rlEmpty;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvReport = tvReport;
  }
}
