/*
 * Abstract holder for one public TextView, assigned once from a subclass constructor together with
 * the root and observed-field count.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class TextViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView textView;

    protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
