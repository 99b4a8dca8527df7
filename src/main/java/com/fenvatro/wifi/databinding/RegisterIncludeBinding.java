/*
 * Abstract binding base holding the child bindings of two included layouts, the phone check form
 * and the park selection.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class RegisterIncludeBinding extends ViewDataBinding {

    @NonNull
    public final RegisterCheckPhoneBinding layoutCheckPhone;
    @NonNull
    public final SelectParkBinding layoutSelectPark;

    protected RegisterIncludeBinding(Object bindingComponent, View root, int localFieldCount
        , RegisterCheckPhoneBinding layoutCheckPhone
        , SelectParkBinding layoutSelectPark
        ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutCheckPhone = layoutCheckPhone;
        // Marks the child as contained in this binding, so the child's rebind requests go through
        // this parent.
        setContainedBinding(this.layoutCheckPhone);
        this.layoutSelectPark = layoutSelectPark;
        setContainedBinding(this.layoutSelectPark);
    }

}
