/*
 * Abstract binding base holding one LinearLayout, which a concrete subclass finds in the inflated
 * layout and passes to this constructor.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseLinearBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;

    protected BaseLinearBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout linearLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        // Final, so it points at the same view for the binding's whole lifetime.
        this.linearLayout = linearLayout;
    }

}
