package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvatro.wifi.app.view.SquareTextView;

/**
 * Binding for the status layout with its icons, loading animation, code and text views; no
 * variables.
 */
abstract public class StatusBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final SquareTextView codeText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView skipText;

    protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView centerIcon, ImageView rightIcon, LottieAnimationView loadingAnimation, SquareTextView codeText, TextView timeText, TextView hintText, TextView actionText, TextView skipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.loadingAnimation = loadingAnimation;
        this.codeText = codeText;
        this.timeText = timeText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.skipText = skipText;
    }

}
