/*
 * Abstract binding for a user-profile screen that holds a UserInfo variable and public references
 * to an avatar ImageView, three RelativeLayout rows and four TextViews. The constructor takes
 * fourteen views but keeps only eight of them as fields: the avatar, the three rows and the
 * address, nickname, gender and phone texts. A subclass implements setUserInfo to store the value
 * and schedule a rebind, and getUserInfo returns the value stored last.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class UserProfileBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected com.fenvatro.wifi.ui.login.UserInfo userInfo;
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.RelativeLayout addressRow;
    @NonNull
    public final android.widget.RelativeLayout phoneRow;
    @NonNull
    public final android.widget.RelativeLayout nameRow;
    @NonNull
    public final android.widget.TextView addressView;
    @NonNull
    public final android.widget.TextView nicknameView;
    @NonNull
    public final android.widget.TextView genderView;
    @NonNull
    public final android.widget.TextView phoneView;

    /**
     * Arguments are matched purely by position, and many of them share a type (five ImageViews,
     * three RelativeLayouts, six TextViews), so a swapped pair would still pass type checking.
     */
    protected UserProfileBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView avatarView,
            android.widget.ImageView forwardOne,
            android.widget.ImageView forwardTwo,
            android.widget.ImageView forwardThree,
            android.widget.ImageView forwardFour,
            android.widget.RelativeLayout addressRow,
            android.widget.RelativeLayout phoneRow,
            android.widget.RelativeLayout nameRow,
            android.widget.TextView addressView,
            android.widget.TextView t0One,
            android.widget.TextView nicknameView,
            android.widget.TextView genderView,
            android.widget.TextView t0Two,
            android.widget.TextView phoneView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.addressRow = addressRow;
        this.phoneRow = phoneRow;
        this.nameRow = nameRow;
        this.addressView = addressView;
        this.nicknameView = nicknameView;
        this.genderView = genderView;
        this.phoneView = phoneView;
    }

    public abstract void setUserInfo(@Nullable com.fenvatro.wifi.ui.login.UserInfo UserInfo);
    @Nullable
    public com.fenvatro.wifi.ui.login.UserInfo getUserInfo() { return userInfo; }
}
