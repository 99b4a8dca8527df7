/*
 * Holds one FrameLayout, passed to the constructor and stored in a public final field, alongside
 * the root, binding component and field count that ViewDataBinding keeps.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

abstract public class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
