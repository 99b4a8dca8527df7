/*
 * Fills a user-info header from a UserInfo: the head-portrait URL is loaded into the avatar with a
 * placeholder drawable, and the nickname and park name are written into two TextViews. setUserInfo
 * registers the object in local slot 0 and sets bit 0x1, a whole-object change on it sets the same
 * bit, and invalidateAll sets 0x4. executeBindings copies and clears the bits under lock and
 * redraws all three views when either bit is present (mask 0x5).
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenvatro.wifi.R;

public class UserInfoHeaderBindingImpl extends UserInfoHeaderBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Three views are looked up by id and fill slots 4, 5 and 6 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_view, 4);
        sViewsWithIds.put(R.id.name_view, 5);
        sViewsWithIds.put(R.id.list_view, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView parkNameView;

    public UserInfoHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots in all: indexes 0 to 3 come from tagged views and 4 to 6 from the id table
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UserInfoHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.avatarView.setTag(null);
        // The container (slot 0) and the park-name text (slot 3) are kept in private fields
        // because the base class has no field for them.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.parkNameView = (android.widget.TextView) bindings[3];
        this.parkNameView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is in mask 0x5, so the first pass sets the placeholder avatar and both texts
            // even before setUserInfo is called.
            mDirtyFlags = 0x4L;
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
        // Id 3 goes to setUserInfo and id 13 to setNewInfo; other ids return false.
        if (3 == variableId) {
            setUserInfo((com.fenvatro.wifi.ui.login.UserInfo) variable);
        } else if (13 == variableId) {
            setNewInfo((com.fenvatro.wifi.app.manager.NewInfo) variable);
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
        // Notifies id 3, the same id setVariable uses for this variable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setNewInfo(@Nullable com.fenvatro.wifi.app.manager.NewInfo NewInfo) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries UserInfo changes and slot 1 NewInfo changes; any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeUserInfo((com.fenvatro.wifi.ui.login.UserInfo) object, fieldId);
            case 1:
                return onChangeNewInfo((com.fenvatro.wifi.app.manager.NewInfo) object, fieldId);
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
    private boolean onChangeNewInfo(com.fenvatro.wifi.app.manager.NewInfo NewInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String userInfoGetHeadPortrait = null;
        java.lang.String android0UserInfoGetNickname = null;
        java.lang.String userInfoGetParkName = null;
        android.graphics.drawable.Drawable avatarViewAndroidDrawableDrawableAvatarViewAndroid0 = null;

        synchronized (this) {
            // Copying and zeroing the flags together under the lock keeps any bit set during the
            // view updates for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvatro.wifi.ui.login.UserInfo userInfo = this.userInfo;

        // Mask 0x5 is the userInfo bit (0x1) or the invalidate bit (0x4); with a null UserInfo the
        // URL, nickname and park name all stay null, while the placeholder is still fetched.
        if ((dirtyFlags & 0x5L) != 0) {

                if (userInfo != null) {
                    // read userInfo.headPortrait
                    userInfoGetHeadPortrait = userInfo.getHeadPortrait();
                    // read userInfo.getNickname()
                    android0UserInfoGetNickname = userInfo.getNickname();
                    // read userInfo.parkName
                    userInfoGetParkName = userInfo.getParkName();
                }


                // read the placeholder drawable
                avatarViewAndroidDrawableDrawableAvatarViewAndroid0 = ViewDataBinding.getDrawableFromResource(avatarView, 2131165343);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The avatar, park name and nickname are always redrawn together because they share
            // the single 0x5 check.
            com.fenvatro.wifi.b.image.ImageLoadKt.loadImage(this.avatarView, userInfoGetHeadPortrait, null, avatarViewAndroidDrawableDrawableAvatarViewAndroid0, true, 0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.parkNameView, userInfoGetParkName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, android0UserInfoGetNickname);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): newInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
