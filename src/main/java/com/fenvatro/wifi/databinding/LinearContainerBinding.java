/*
 * Abstract binding with no variables whose only view field is the root LinearLayout, taken from
 * binding slot 0.
 */
package com.fenvatro.wifi.databinding;

import android.support.annotation.NonNull;
import android.widget.LinearLayout;

public abstract class LinearContainerBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout root;
    
    protected LinearContainerBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , LinearLayout root) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
    }
}
