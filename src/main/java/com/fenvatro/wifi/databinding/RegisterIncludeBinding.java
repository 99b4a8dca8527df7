package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class RegisterIncludeBinding extends ViewDataBinding {

    @NonNull
    public final RegisterCheckPhoneBinding checkPhoneBinding;
    @NonNull
    public final SelectParkBinding selectParkBinding;

    protected RegisterIncludeBinding(Object bindingComponent, View root, int localFieldCount
        , RegisterCheckPhoneBinding checkPhoneBinding
        , SelectParkBinding selectParkBinding
        ) {
        super(bindingComponent, root, localFieldCount);
        this.checkPhoneBinding = checkPhoneBinding;
        // Each included binding is registered as contained so that it gets this binding's
        // lifecycle owner and component.
        setContainedBinding(this.checkPhoneBinding);
        this.selectParkBinding = selectParkBinding;
        setContainedBinding(this.selectParkBinding);
    }

}
