/*
 * Holds an OrderInfo model for subclasses to set and bind; this class declares no views and no
 * accessor for it.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.fenvatro.wifi.ui.order.list.OrderInfo;

abstract public class OrderItemBinding extends ViewDataBinding {

    protected OrderInfo mOrderInfo;

    protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
