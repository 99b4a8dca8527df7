/*
 * Declares the views of a login form as public final fields and holds the LoginInfo model that a
 * subclass binds to them. The constructor receives sixteen views in a fixed order and keeps
 * fourteen of them. setLoginInfo is abstract; LoginBindingImpl's version registers the model for
 * change tracking before storing it in loginInfo. getLoginInfo returns whatever was stored last.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvatro.wifi.app.view.CaptchaLayout;
import com.fenvatro.wifi.app.view.EditTextWithDel;
import com.fenvatro.wifi.app.view.EditTextWithEye;
import com.fenvatro.wifi.app.view.SelectParkTextView;
import com.fenvatro.wifi.ui.login.LoginInfo;

abstract public class LoginBinding extends ViewDataBinding {

    @NonNull
    public final EditTextWithEye etPassword;
    @NonNull
    public final EditTextWithDel etPhone;
    @NonNull
    public final ImageView ivTopLogo;
    @NonNull
    public final CaptchaLayout llCaptcha;
    @NonNull
    public final RadioButton rbPassword;
    @NonNull
    public final RelativeLayout rlPassword;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final TextView tvForgetPassword;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final SelectParkTextView tvSelectPark;
    @NonNull
    public final TextView tvPrivacy;
    /**
     * Null until setLoginInfo runs, and null again whenever null is passed. The watchers and
     * executeBindings in LoginBindingImpl test for null before reading or writing it.
     */
    protected LoginInfo loginInfo;

    /**
     * The constructor takes rbCaptcha and tvDontHaveAccount but keeps no field for them, so those views
     * reach this class only as arguments.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditTextWithEye etPassword, EditTextWithDel etPhone, ImageView ivTopLogo, CaptchaLayout llCaptcha, RadioButton rbCaptcha, RadioButton rbPassword, RelativeLayout rlPassword, RelativeLayout rlTop, ScrollView scrollContainer, TextView tvDontHaveAccount, TextView tvForgetPassword, TextView tvLogin, TextView tvRegister, TextView tvRule, SelectParkTextView tvSelectPark, TextView tvPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivTopLogo = ivTopLogo;
        this.llCaptcha = llCaptcha;
        this.rbPassword = rbPassword;
        this.rlPassword = rlPassword;
        this.rlTop = rlTop;
        this.scrollContainer = scrollContainer;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
        this.tvRule = tvRule;
        this.tvSelectPark = tvSelectPark;
        this.tvPrivacy = tvPrivacy;
    }

    abstract public void setLoginInfo(@Nullable LoginInfo loginInfo);
    /**
     * Returns the field as it stands, which may be null.
     */
    @Nullable
    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

}
