/*
 * Abstract binding with no variables that exposes four RelativeLayout items and two TextViews as
 * public fields. The constructor takes ten views by position and keeps six, dropping two
 * ImageViews and two TextViews.
 */
package com.fenvatro.wifi.databinding;

import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RelativeGridBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout itemOne;
    @NonNull
    public final RelativeLayout itemTwo;
    @NonNull
    public final RelativeLayout itemThree;
    @NonNull
    public final RelativeLayout itemFour;
    @NonNull
    public final TextView tvVersionName;
    @NonNull
    public final TextView tvWeixinId;
    
    /**
     * Parameter names and field names differ, for example tvVersionName is the eighth view argument.
     * Keep the argument order in step with the Impl's casts.
     */
    protected RelativeGridBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , ImageView line1, ImageView line2, RelativeLayout itemOne, RelativeLayout itemTwo
        , RelativeLayout itemThree, RelativeLayout itemFour, TextView label1, TextView tvVersionName
        , TextView label2, TextView tvWeixinId) {
        // The line and label arguments are accepted and not stored; only the item and text views
        // become fields.
        super(bindingComponent, root_, localFieldCount);
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.tvVersionName = tvVersionName;
        this.tvWeixinId = tvWeixinId;
    }
}
