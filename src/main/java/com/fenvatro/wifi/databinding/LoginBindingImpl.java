/*
 * Keeps the phone and password EditTexts and a LoginInfo model in step in both directions.
 * setLoginInfo, or a change notification from the model, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then copies phone and password into only the views those bits select. In
 * the other direction, two InverseBindingListeners are attached on the first full pass and copy
 * edited text back into the model whenever one is set. Every access to mDirtyFlags after
 * construction is done under synchronized(this).
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenvatro.wifi.ui.login.LoginInfo;

public class LoginBindingImpl extends LoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 3 to 15. Slots 0 to 2 (scroll container, phone and password) are
        // found through binding tags, which is why only those three views get setTag(null) in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230937, 3);
        sViewsWithIds.put(2131230854, 4);
        sViewsWithIds.put(2131230920, 5);
        sViewsWithIds.put(2131230918, 6);
        sViewsWithIds.put(2131231065, 7);
        sViewsWithIds.put(2131230932, 8);
        sViewsWithIds.put(2131231038, 9);
        sViewsWithIds.put(2131230871, 10);
        sViewsWithIds.put(2131231041, 11);
        sViewsWithIds.put(2131231058, 12);
        sViewsWithIds.put(2131231034, 13);
        sViewsWithIds.put(2131231064, 14);
        sViewsWithIds.put(2131231076, 15);
    }
    /**
     * Runs when the password view's text changes: it reads the text and writes it into the current
     * model. If no model is set, the edit stays only in the view.
     */
    private android.databinding.InverseBindingListener passwordWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginInfo.password
            //         is loginInfo.setPassword((java.lang.String) password)
            java.lang.String password = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // loginInfo != null
            boolean loginInfoJavaLangObjectNull = false;
            // loginInfo
            com.fenvatro.wifi.ui.login.LoginInfo loginInfo = LoginBindingImpl.this.loginInfo;


            loginInfoJavaLangObjectNull = (loginInfo) != (null);
            if (loginInfoJavaLangObjectNull) {
                loginInfo.setPassword(((java.lang.String) (password)));
            }
        }
    };
    /**
     * Works like passwordWatcher, but for the phone view; with a null model nothing is written
     * back.
     */
    private android.databinding.InverseBindingListener phoneWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginInfo.phone
            //         is loginInfo.setPhone((java.lang.String) phone)
            java.lang.String phone = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // loginInfo != null
            boolean loginInfoJavaLangObjectNull = false;
            // loginInfo
            com.fenvatro.wifi.ui.login.LoginInfo loginInfo = LoginBindingImpl.this.loginInfo;


            loginInfoJavaLangObjectNull = (loginInfo) != (null);
            if (loginInfoJavaLangObjectNull) {
                loginInfo.setPhone(((java.lang.String) (phone)));
            }
        }
    };
    /**
     * Bit layout: 0x1 means the model was replaced or all its properties changed. 0x2 comes from
     * property 10 and refreshes only the phone. 0x4 comes from property 8 and refreshes only the
     * password. 0x8 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public LoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used by updateRegistration(0, ...) for the
        // model. The casts follow LoginBinding's parameter order: for example, slot 6 goes to
        // rbCaptcha and slot 5 to rbPassword.
        super(bindingComponent, root, 1
            , (com.fenvatro.wifi.app.view.EditTextWithEye) bindings[2]
            , (com.fenvatro.wifi.app.view.EditTextWithDel) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.fenvatro.wifi.app.view.CaptchaLayout) bindings[10]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.fenvatro.wifi.app.view.SelectParkTextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.scrollContainer.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that attaches the text watchers. It also falls inside both
                // refresh masks, 0xb and 0xd, so one full pass sets both texts and installs both
                // watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the one variable id this binding accepts, and it carries the model. Any other id
        // is declined by returning false.
        if (12 == variableId) {
            setLoginInfo((LoginInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginInfo(@Nullable LoginInfo loginInfo) {
        // Registering the model in slot 0 makes its later property notifications arrive in
        // onFieldChange with localFieldId 0. Calling this again with a new model moves the
        // registration to that model.
        this.updateRegistration(0, loginInfo);
        this.loginInfo = loginInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports to observers of this binding that property 12 changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginInfo((LoginInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginInfo(LoginInfo loginInfo, int fieldId) {
        // fieldId 0 means every property may have changed, so it sets the same bit as swapping the
        // model, and both texts are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvatro.wifi.ui.login.LoginInfo loginInfo = this.loginInfo;
        java.lang.String loginInfoPassword = null;
        java.lang.String loginInfoPhone = null;

        // 0xf covers every bit this pass reads; if none is set, nothing is read and no adapter
        // runs.
        if ((dirtyFlags & 0xfL) != 0) {

            // Worked case: after setLoginInfo the flags are 0x1. Both 0x1 & 0xd and 0x1 & 0xb are
            // non-zero, so both values are read. But 0x1 & 0x8 is zero, so the watchers are not
            // attached again.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read loginInfo.password
                    loginInfoPassword = ((loginInfo != null) ? loginInfo.getPassword() : null);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                    // read loginInfo.phone
                    loginInfoPhone = ((loginInfo != null) ? loginInfo.getPhone() : null);
            }
        }
        // With a null model this sets null text. TextViewBindingAdapter.setText skips the write
        // when the view already holds the same characters, so text echoed back by passwordWatcher
        // does not loop.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, loginInfoPassword);
        }
        // Runs only on a full invalidation, and the constructor's invalidateAll makes sure the
        // first pass is one.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, passwordWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, phoneWatcher);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, loginInfoPhone);
        }
    }
}
