/*
 * Abstract binding that exposes a FrameLayout, several ImageViews, two Lottie animation views, two
 * RelativeLayouts, a LinearLayout and four TextViews as public fields. It also holds a NewInfo
 * variable that subclasses assign through setNewInfo and getNewInfo returns. The constructor
 * stores each view from its matching argument, so positions decide which view ends up in which
 * field.
 */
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

public abstract class NewInfoBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivLeftMenu;
    @NonNull
    public final ImageView ivRightCheck;
    @NonNull
    public final ImageView ivRightGear;
    /**
     * Typed as a FrameLayout, not an ImageView, despite the name.
     */
    @NonNull
    public final FrameLayout ivRightGift;
    @NonNull
    public final ImageView ivRightPlus;
    /**
     * Two separate animation views, each stored from its own argument.
     */
    @NonNull
    public final LottieAnimationView lavGiftNew;
    @NonNull
    public final LottieAnimationView lavGift;
    @NonNull
    public final RelativeLayout rlError;
    @NonNull
    public final RelativeLayout rlToolbar;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView tvLeftBack;
    @NonNull
    public final TextView tvReload;
    @NonNull
    public final TextView tvRightText;
    @NonNull
    public final TextView tvTitle;
    // variables
    protected NewInfo newInfo;
    
    /**
     * The notice view is accepted but not stored. Keep the argument order in step with the Impl.
     */
    protected NewInfoBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , FrameLayout frame, ImageView ivBack, ImageView ivLeftMenu, ImageView ivRightCheck
        , ImageView ivRightGear, FrameLayout ivRightGift, ImageView ivRightPlus, LottieAnimationView lavGiftNew
        , LottieAnimationView lavGift, RelativeLayout rlError, RelativeLayout rlToolbar, LinearLayout linearLayout
        , TextView notice, TextView tvLeftBack, TextView tvReload, TextView tvRightText, TextView tvTitle) {
        // The base receives only the root and field count; each view field is then assigned
        // straight from its argument.
        super(bindingComponent, root_, localFieldCount);
        this.frame = frame;
        this.ivBack = ivBack;
        this.ivLeftMenu = ivLeftMenu;
        this.ivRightCheck = ivRightCheck;
        this.ivRightGear = ivRightGear;
        this.ivRightGift = ivRightGift;
        this.ivRightPlus = ivRightPlus;
        this.lavGiftNew = lavGiftNew;
        this.lavGift = lavGift;
        this.rlError = rlError;
        this.rlToolbar = rlToolbar;
        this.linearLayout = linearLayout;
        this.tvLeftBack = tvLeftBack;
        this.tvReload = tvReload;
        this.tvRightText = tvRightText;
        this.tvTitle = tvTitle;
    }
    /**
     * getNewInfo returns whatever the subclass has stored in the protected field, which is null
     * until it is assigned.
     */
    public abstract void setNewInfo(@Nullable NewInfo newInfo) ;
    @Nullable
    public NewInfo getNewInfo() { return newInfo; }
}
