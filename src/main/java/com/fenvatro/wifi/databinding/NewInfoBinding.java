package com.fenvatro.wifi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvatro.wifi.app.manager.NewInfo;

/**
 * Exposes the views of the new-info layout and a NewInfo variable. The Impl defines how NewInfo is
 * bound.
 */
public abstract class NewInfoBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final ImageView imageFive;
    @NonNull
    public final LottieAnimationView animationOne;
    @NonNull
    public final LottieAnimationView animationTwo;
    @NonNull
    public final RelativeLayout layoutOne;
    @NonNull
    public final RelativeLayout layoutTwo;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    // variables
    protected NewInfo newInfo;
    
    /**
     * The notice view is accepted but not stored, and layout1 and layout2 become layoutOne and
     * layoutTwo. Keep the argument order in step with the Impl.
     */
    protected NewInfoBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , FrameLayout frame, ImageView imageOne, ImageView imageTwo, ImageView imageThree
        , ImageView imageFour, FrameLayout frameTwo, ImageView imageFive, LottieAnimationView animationOne
        , LottieAnimationView animationTwo, RelativeLayout layout1, RelativeLayout layout2, LinearLayout linearLayout
        , TextView notice, TextView textOne, TextView textTwo, TextView textThree, TextView textFour) {
        super(bindingComponent, root_, localFieldCount);
        this.frame = frame;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.frameTwo = frameTwo;
        this.imageFive = imageFive;
        this.animationOne = animationOne;
        this.animationTwo = animationTwo;
        this.layoutOne = layout1;
        this.layoutTwo = layout2;
        this.linearLayout = linearLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }
    /**
     * Abstract so callers can set NewInfo through the base type.
     */
    public abstract void setNewInfo(@Nullable NewInfo newInfo) ;
    @Nullable
    public NewInfo getNewInfo() { return newInfo; }
}
