/*
 * Base for a failure list row binding: holds the row's order and the click listener, plus the
 * title view that the subclass reaches directly.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.wifi.ui.personalcenter.failure.FailureListActivity;
import com.fenvatro.wifi.ui.personalcenter.failure.FailureOrder;

public abstract class FailureItemBinding extends ViewDataBinding {
  protected FailureOrder mOrder;
  protected FailureListActivity.OrderItemListener mListener;
  @NonNull
  public final TextView titleText;
  protected FailureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
