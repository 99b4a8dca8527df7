/*
 * Exposes nine views of one layout as public final, non-null fields: three images, an animation
 * view, a square text view and four text views. The constructor stores each argument once, and
 * there is no model or abstract setter. A subclass therefore only finds the views and passes them
 * in this parameter order, where two arguments of the same type could be swapped without a compile
 * error.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvatro.wifi.app.view.SquareTextView;

abstract public class StatusBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLinkLeft;
    @NonNull
    public final ImageView ivLinkMiddle;
    @NonNull
    public final ImageView ivLinkRight;
    @NonNull
    public final LottieAnimationView lavLoading;
    @NonNull
    public final SquareTextView tvCode;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvPurchase;
    @NonNull
    public final TextView tvWifiAccount;

    protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLinkLeft, ImageView ivLinkMiddle, ImageView ivLinkRight, LottieAnimationView lavLoading, SquareTextView tvCode, TextView tvEndTime, TextView tvPay, TextView tvPurchase, TextView tvWifiAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLinkLeft = ivLinkLeft;
        this.ivLinkMiddle = ivLinkMiddle;
        this.ivLinkRight = ivLinkRight;
        this.lavLoading = lavLoading;
        this.tvCode = tvCode;
        this.tvEndTime = tvEndTime;
        this.tvPay = tvPay;
        this.tvPurchase = tvPurchase;
        this.tvWifiAccount = tvWifiAccount;
    }

}
