package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.wifi.app.view.SelectParkTextView;

/**
 * Exposes the park selection layout's views. The layout binds no variables.
 */
public abstract class SelectParkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView codeText;
  @NonNull
  public final SelectParkTextView parkSelectText;
  protected SelectParkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView nameText, TextView codeText,
      SelectParkTextView parkSelectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.codeText = codeText;
    this.parkSelectText = parkSelectText;
  }
}
