/*
 * Abstract binding with no variables that exposes the layout's root LinearLayout as the field
 * root.
 */
package com.fenvatro.wifi.databinding;

import android.support.annotation.NonNull;
import android.widget.LinearLayout;

public abstract class LinearBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout root;
    
    protected LinearBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , LinearLayout root) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
    }
}
