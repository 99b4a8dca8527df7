/*
 * Abstract holder for seven views of a connection-state card: two image views, a Lottie animation
 * view, two linear layouts, a relative layout and a text view. A subclass resolves them from its
 * layout and passes them once through the constructor, in parameter order, together with the root
 * and observed-field count.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class LottieCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivConnect;
    @NonNull
    public final android.widget.ImageView ivDisconnect;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavConnecting;
    @NonNull
    public final android.widget.LinearLayout llConnecting;
    @NonNull
    public final android.widget.LinearLayout llIdle;
    @NonNull
    public final android.widget.RelativeLayout rlWifiStateInfo;
    @NonNull
    public final android.widget.TextView tvWifiStateInfo;

    /**
     * Fields are final, so the views cannot be swapped after construction, and a subclass must
     * pass all seven here.
     */
    protected LottieCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivConnect
        , android.widget.ImageView ivDisconnect
        , com.airbnb.lottie.LottieAnimationView lavConnecting
        , android.widget.LinearLayout llConnecting
        , android.widget.LinearLayout llIdle
        , android.widget.RelativeLayout rlWifiStateInfo
        , android.widget.TextView tvWifiStateInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivConnect = ivConnect;
        this.ivDisconnect = ivDisconnect;
        this.lavConnecting = lavConnecting;
        this.llConnecting = llConnecting;
        this.llIdle = llIdle;
        this.rlWifiStateInfo = rlWifiStateInfo;
        this.tvWifiStateInfo = tvWifiStateInfo;
    }
}
