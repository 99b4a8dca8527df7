/*
 * Abstract binding with no view fields and no variables that only forwards the root and field
 * count to the data binding base.
 */
package com.fenvatro.wifi.databinding;

public abstract class PlainDataBinding extends android.databinding.ViewDataBinding {

    
    protected PlainDataBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount);
    }
}
