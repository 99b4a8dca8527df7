/*
 * Abstract view binding that exposes one FrameLayout as the public container field, which a
 * subclass finds in the layout and passes in.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FrameContainerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;

    protected FrameContainerBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
