/*
 * Base for the park selection layout's binding: exposes the agreement row, two text views and the
 * park selector as final fields set once by the constructor, with no data variables.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.wifi.app.view.SelectParkTextView;

public abstract class SelectParkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAgreement;
  @NonNull
  public final TextView tvAgreement;
  @NonNull
  public final TextView tvNext;
  @NonNull
  public final SelectParkTextView tvSelectPark;
  protected SelectParkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAgreement, TextView tvAgreement, TextView tvNext,
      SelectParkTextView tvSelectPark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvNext = tvNext;
    this.tvSelectPark = tvSelectPark;
  }
}
