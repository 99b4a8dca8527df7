/*
 * Abstract binding base for a list layout, holding a RelativeLayout named root and an
 * EmptyRecyclerView as public final fields. Subclasses find the views and pass them to the
 * constructor, which forwards the binding component, root view and observed-field count to
 * ViewDataBinding.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatro.wifi.app.view.EmptyRecyclerView;

public abstract class EmptyListBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final EmptyRecyclerView recyclerView;

    protected EmptyListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout root
            , EmptyRecyclerView recyclerView
            , TextView empty_view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
