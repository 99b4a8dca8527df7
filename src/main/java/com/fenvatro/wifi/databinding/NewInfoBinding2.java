/*
 * Abstract binding for a pair of title and content TextViews with a NewInfo layout variable. A
 * subclass implements setNewInfo to store the value and schedule a view update, and getNewInfo
 * returns whatever was stored last.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class NewInfoBinding2 extends ViewDataBinding {
    // variables
    @Nullable
    protected com.fenvatro.wifi.app.manager.NewInfo newInfo;
    @NonNull
    public final android.widget.TextView contentView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * The title view comes first and the content view second; both are TextViews, so type checking
     * would not catch a swap.
     */
    protected NewInfoBinding2(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleView,
            android.widget.TextView contentView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.contentView = contentView;
    }

    public abstract void setNewInfo(@Nullable com.fenvatro.wifi.app.manager.NewInfo NewInfo);
    @Nullable
    public com.fenvatro.wifi.app.manager.NewInfo getNewInfo() { return newInfo; }
}
