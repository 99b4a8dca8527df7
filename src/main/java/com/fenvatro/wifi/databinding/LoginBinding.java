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

/**
 * Binding for the login layout; the views are fixed at construction and loginInfo is the single
 * bound variable.
 */
abstract public class LoginBinding extends ViewDataBinding {

    @NonNull
    public final EditTextWithEye passwordInput;
    @NonNull
    public final EditTextWithDel phoneInput;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final CaptchaLayout captchaLayout;
    @NonNull
    public final RadioButton agreeRadio;
    @NonNull
    public final RelativeLayout accountLayout;
    @NonNull
    public final RelativeLayout passwordLayout;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final TextView forgetText;
    @NonNull
    public final TextView registerText;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final SelectParkTextView parkSelector;
    @NonNull
    public final TextView submitText;
    protected LoginInfo loginInfo;

    /**
     * The constructor takes noticeRadio and spareText but keeps no field for them, so those views
     * reach this class only as arguments.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditTextWithEye passwordInput, EditTextWithDel phoneInput, ImageView logoImage, CaptchaLayout captchaLayout, RadioButton noticeRadio, RadioButton agreeRadio, RelativeLayout accountLayout, RelativeLayout passwordLayout, ScrollView scrollContainer, TextView spareText, TextView forgetText, TextView registerText, TextView helpText, TextView agreementText, SelectParkTextView parkSelector, TextView submitText) {
        // The super call must come first; _localFieldCount is how many observable objects the
        // subclass can register for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.logoImage = logoImage;
        this.captchaLayout = captchaLayout;
        this.agreeRadio = agreeRadio;
        this.accountLayout = accountLayout;
        this.passwordLayout = passwordLayout;
        this.scrollContainer = scrollContainer;
        this.forgetText = forgetText;
        this.registerText = registerText;
        this.helpText = helpText;
        this.agreementText = agreementText;
        this.parkSelector = parkSelector;
        this.submitText = submitText;
    }

    /**
     * Subclasses must register the new value for change events and schedule a rebind; null is
     * allowed and clears the inputs.
     */
    abstract public void setLoginInfo(@Nullable LoginInfo loginInfo);
    @Nullable
    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

}
