/*
 * Holds the ParkInfo shown by a list item and the listener that ParkItemBindingImpl's click
 * handler calls. Both are protected fields that the subclass sets and reads.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.fenvatro.wifi.ui.login.park.ParkInfo;
import com.fenvatro.wifi.ui.login.park.ParkListActivity;

abstract public class ParkItemBinding extends ViewDataBinding {

    protected ParkInfo parkInfo;
    protected ParkListActivity.ParkSelectListener selectListener;

    protected ParkItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
