/*
 * Binding for the phone check form: a LinearLayout root whose four child views are found by id and
 * passed to RegisterCheckPhoneBinding. It declares no variables, so a binding pass only clears the
 * dirty flag.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvatro.wifi.R;

public class RegisterCheckPhoneFormBinding extends RegisterCheckPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id map: etPhone to slot 1, llCaptcha to 2, etPassword to 3 and textView6 to 4; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.etPhone, 1);
        sViewsWithIds.put(R.id.llCaptcha, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.textView6, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RegisterCheckPhoneFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: the root and the four mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private RegisterCheckPhoneFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order follows the base constructor, not the slot numbers: slot 3 as the password
        // field, 1 as the phone field, 2 as the captcha layout and 4, the textView6 view, as
        // tvRegisterThenLogin.
        super(bindingComponent, view, 0
            , (com.fenvatro.wifi.app.view.EditTextWithEye) bindings[3]
            , (com.fenvatro.wifi.app.view.EditTextWithDel) bindings[1]
            , (com.fenvatro.wifi.app.view.CaptchaLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root held a mapping tag; setRootTag then tags it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the sole flag and is cleared by the next empty pass.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
