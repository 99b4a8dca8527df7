/*
 * Fills a user-profile layout from a UserInfo: the head portrait is loaded into the avatar with a
 * placeholder drawable, and the address, nickname and phone strings are written into TextViews.
 * setUserInfo registers the object in local slot 0 and sets bit 0x1, a whole-object change on it
 * sets the same bit, and invalidateAll sets 0x2. executeBindings copies and clears the flags under
 * lock and redraws all four views when either bit is present (mask 0x3).
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenvatro.wifi.R;

public class UserProfileBindingImpl extends UserProfileBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ten views are found by id and fill slots 5 through 14; slots 0 to 4 come from tagged
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_row, 5);
        sViewsWithIds.put(R.id.forward_one, 6);
        sViewsWithIds.put(R.id.name_row, 7);
        sViewsWithIds.put(R.id.t0_one, 8);
        sViewsWithIds.put(R.id.forward_two, 9);
        sViewsWithIds.put(R.id.forward_three, 10);
        sViewsWithIds.put(R.id.t0_two, 11);
        sViewsWithIds.put(R.id.address_row, 12);
        sViewsWithIds.put(R.id.forward_four, 13);
        sViewsWithIds.put(R.id.t0_three, 14);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout container;

    public UserProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots in total, indexed 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private UserProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot for the UserInfo; the fourteen views are passed to the superclass by
        // position from the bindings array.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
        );
        // The five tagged views, slots 0 to 4, have their tags cleared: the avatar here, then the
        // container and the three text views below.
        this.avatarView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.addressView.setTag(null);
        this.genderView.setTag(null);
        this.phoneView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is in mask 0x3, so the first pass draws the placeholder avatar and the texts
            // even before setUserInfo is called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; every other id returns false.
        if (3 == variableId) {
            setUserInfo((com.fenvatro.wifi.ui.login.UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.fenvatro.wifi.ui.login.UserInfo UserInfo) {
        // Registering slot 0 before the field is stored makes later changes on the new UserInfo
        // come back through onFieldChange.
        updateRegistration(0, UserInfo);
        this.userInfo = UserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserInfo((com.fenvatro.wifi.ui.login.UserInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserInfo(com.fenvatro.wifi.ui.login.UserInfo UserInfo, int fieldId) {
        // Only field id 0, a whole-object change, sets bit 0x1; changes to single properties
        // return false and cause no redraw.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String userInfoGetHeadPortrait = null;
        android.graphics.drawable.Drawable avatarViewAndroidDrawableDrawableAvatarViewAndroid0 = null;
        java.lang.String userInfoPhone = null;
        java.lang.String userInfoGetNickname = null;
        java.lang.String userInfoAddress = null;

        synchronized (this) {
            // Copying and zeroing the flags in one locked step keeps any bit set during the view
            // updates for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvatro.wifi.ui.login.UserInfo userInfo = this.userInfo;

        // Mask 0x3 is the userInfo bit (0x1) or the invalidate bit (0x2); with a null UserInfo all
        // four strings stay null while the placeholder is still fetched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (userInfo != null) {
                    // read userInfo.headPortrait
                    userInfoGetHeadPortrait = userInfo.getHeadPortrait();
                    // read userInfo.phone
                    userInfoPhone = userInfo.getPhone();
                    // read userInfo.getNickname()
                    userInfoGetNickname = userInfo.getNickname();
                    // read userInfo.address
                    userInfoAddress = userInfo.getAddress();
                }


                // read the placeholder drawable
                avatarViewAndroidDrawableDrawableAvatarViewAndroid0 = ViewDataBinding.getDrawableFromResource(avatarView, 2131165343);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are redrawn together because they share the single 0x3 check.
            com.fenvatro.wifi.b.image.ImageLoadKt.loadImage(this.avatarView, userInfoGetHeadPortrait, null, avatarViewAndroidDrawableDrawableAvatarViewAndroid0, true, 0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, userInfoAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.genderView, userInfoGetNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, userInfoPhone);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
