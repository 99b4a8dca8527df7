/*
 * Abstract binding for a user-info header with an avatar ImageView, name, park and status
 * TextViews, a RecyclerView and a UserInfo variable. The subclass supplies the views through the
 * constructor and implements setUserInfo to store the value and schedule a rebind; getUserInfo
 * returns the value stored last.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class UserInfoHeaderBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected com.fenvatro.wifi.ui.login.UserInfo userInfo;
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.support.v7.widget.RecyclerView listView;
    @NonNull
    public final android.widget.TextView parkView;
    @NonNull
    public final android.widget.TextView statusView;

    /**
     * The parameter order (avatar, list, park, status, name) differs from the field order above,
     * and three of the parameters are TextViews, so callers must match positions exactly because
     * type checking would not catch a swap.
     */
    protected UserInfoHeaderBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView avatarView,
            android.support.v7.widget.RecyclerView listView,
            android.widget.TextView parkView,
            android.widget.TextView statusView,
            android.widget.TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.listView = listView;
        this.parkView = parkView;
        this.statusView = statusView;
        this.nameView = nameView;
    }

    public abstract void setUserInfo(@Nullable com.fenvatro.wifi.ui.login.UserInfo UserInfo);
    @Nullable
    public com.fenvatro.wifi.ui.login.UserInfo getUserInfo() { return userInfo; }
}
