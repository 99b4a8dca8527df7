/*
 * Base for a layout whose only referenced view is a LinearLayout, exposed as rootLayout.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class SimpleContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  protected SimpleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
