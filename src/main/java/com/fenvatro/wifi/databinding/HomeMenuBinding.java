/*
 * Exposes eight views of one layout as public final, non-null fields, so callers reach them
 * directly instead of searching the view tree. The constructor stores each argument once, and the
 * fields never change afterwards. A subclass finds the views in the inflated layout and passes
 * them in the parameter order declared here.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

abstract public class HomeMenuBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llQq;
    @NonNull
    public final LinearLayout llWechat;
    @NonNull
    public final RelativeLayout rlQq;
    @NonNull
    public final RelativeLayout rlToolbar;
    @NonNull
    public final RelativeLayout rlWechat;
    @NonNull
    public final TextView tvQq;
    @NonNull
    public final TextView tvWechat;

    /**
     * This parameter order is the contract with HomeMenuBindingImpl, which casts slots of its
     * bindings array by position. Swapping two arguments of the same type would still compile but
     * would bind the wrong view.
     */
    protected HomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, LinearLayout llQq, LinearLayout llWechat, RelativeLayout rlQq, RelativeLayout rlToolbar, RelativeLayout rlWechat, TextView tvQq, TextView tvWechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llQq = llQq;
        this.llWechat = llWechat;
        this.rlQq = rlQq;
        this.rlToolbar = rlToolbar;
        this.rlWechat = rlWechat;
        this.tvQq = tvQq;
        this.tvWechat = tvWechat;
    }

}
