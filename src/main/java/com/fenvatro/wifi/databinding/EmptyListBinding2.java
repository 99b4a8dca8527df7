/*
 * Abstract view binding holding two public view references, an EmptyRecyclerView list and a
 * TextView for the empty state, both found in the layout by a subclass and passed in.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class EmptyListBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final com.fenvatro.wifi.app.view.EmptyRecyclerView listView;

    /**
     * The list view comes first and the empty text view second, which is the reverse of the field
     * declarations above.
     */
    protected EmptyListBinding2(Object bindingComponent, View root, int localFieldCount, com.fenvatro.wifi.app.view.EmptyRecyclerView listView,
            android.widget.TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.emptyView = emptyView;
    }
}
