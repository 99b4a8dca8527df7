package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.wifi.app.view.CaptchaLayout;
import com.fenvatro.wifi.app.view.EditTextWithDel;
import com.fenvatro.wifi.app.view.EditTextWithEye;

public abstract class RegisterCheckPhoneBinding extends ViewDataBinding {

    @NonNull
    public final EditTextWithDel phoneInput;
    @NonNull
    public final EditTextWithEye passwordInput;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final CaptchaLayout captchaLayout;

    /**
     * The parameter order differs from the field order; subclasses must pass the password field
     * first, then phone, captcha and hint.
     */
    protected RegisterCheckPhoneBinding(Object bindingComponent, View root, int localFieldCount
        , EditTextWithEye passwordInput
        , EditTextWithDel phoneInput
        , CaptchaLayout captchaLayout
        , TextView hintView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.captchaLayout = captchaLayout;
        this.hintView = hintView;
    }

}
