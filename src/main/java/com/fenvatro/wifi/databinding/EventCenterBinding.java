/*
 * Abstract binding base holding an EventInfo and the EventCenterPresenter that a subclass binds to
 * an image and calls when that image is tapped.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.fenvatro.wifi.ui.main.event.EventInfo;

public abstract class EventCenterBinding extends ViewDataBinding {

    protected com.fenvatro.wifi.ui.main.event.EventCenterActivity.EventCenterPresenter presenter;
    protected EventInfo eventInfo;

    protected EventCenterBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
