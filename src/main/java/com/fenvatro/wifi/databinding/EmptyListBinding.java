/*
 * Abstract holder for two public views, rvOrder and tvEmpty, which a subclass resolves from its
 * layout and passes once to the constructor along with the root and observed-field count.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class EmptyListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.fenvatro.wifi.app.view.EmptyRecyclerView rvOrder;
    @NonNull
    public final android.widget.TextView tvEmpty;

    /**
     * Both fields are final and set only here, so a subclass must have both views resolved before
     * it calls this constructor.
     */
    protected EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenvatro.wifi.app.view.EmptyRecyclerView rvOrder
        , android.widget.TextView tvEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvOrder = rvOrder;
        this.tvEmpty = tvEmpty;
    }
}
