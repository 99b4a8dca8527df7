/*
 * Declares the views and the order variable for a failure detail screen, and leaves setOrder to a
 * subclass that fills the views from that order. The constructor receives each child view already
 * located and keeps it in a final field, so the view handles never change for the life of the
 * binding.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.wifi.ui.personalcenter.failure.FailureOrder;

public abstract class FailureDetailBinding extends ViewDataBinding {
  /**
   * Holds the order currently shown. Only the subclass's setOrder writes it and getOrder reads it
   * back; it stays null until an order is set.
   */
  protected FailureOrder mOrder;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView amountText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final View firstDivider;
  @NonNull
  public final View secondDivider;
  @NonNull
  public final View thirdDivider;
  protected FailureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView amountText, TextView labelText, TextView timeText, TextView priceText,
      View firstDivider, View secondDivider, View thirdDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.amountText = amountText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  public abstract void setOrder(@Nullable FailureOrder order);
  @Nullable
  public FailureOrder getOrder() { return mOrder; }
}
