/*
 * Abstract binding base that exposes the phone form's four views (phone and password inputs, a
 * captcha layout and a text view) as public final fields for screens that include the form.
 */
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
    public final EditTextWithDel etPhone;
    @NonNull
    public final EditTextWithEye etPassword;
    @NonNull
    public final TextView tvRegisterThenLogin;
    @NonNull
    public final CaptchaLayout llCaptcha;

    /**
     * The parameters come in a different order from the field declarations, so subclasses must
     * pass the password field first and the phone field second.
     */
    protected RegisterCheckPhoneBinding(Object bindingComponent, View root, int localFieldCount
        , EditTextWithEye etPassword
        , EditTextWithDel etPhone
        , CaptchaLayout llCaptcha
        , TextView tvRegisterThenLogin
        ) {
        super(bindingComponent, root, localFieldCount);
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.llCaptcha = llCaptcha;
        this.tvRegisterThenLogin = tvRegisterThenLogin;
    }

}
