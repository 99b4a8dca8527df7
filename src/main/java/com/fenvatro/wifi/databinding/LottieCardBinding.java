package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Base binding for a card with two image/layout pairs, a Lottie animation, a title and a root
 * container. The fields are assigned once in the constructor and never change.
 */
public abstract class LottieCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    @NonNull
    public final android.widget.LinearLayout firstLayout;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final android.widget.RelativeLayout rootContainer;
    @NonNull
    public final android.widget.TextView titleView;

    protected LottieCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , com.airbnb.lottie.LottieAnimationView lottieView
        , android.widget.LinearLayout firstLayout
        , android.widget.LinearLayout secondLayout
        , android.widget.RelativeLayout rootContainer
        , android.widget.TextView titleView
    ) {
        // The assignments below follow the parameter order. A subclass must pass the views in that
        // order, whatever their slots in the bindings array are.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.lottieView = lottieView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.rootContainer = rootContainer;
        this.titleView = titleView;
    }
}
