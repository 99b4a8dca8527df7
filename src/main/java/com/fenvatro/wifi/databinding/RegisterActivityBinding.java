/*
 * Binds a RelativeLayout screen whose FrameLayout holds two included layouts, a park selection
 * form and a phone check form, each with its own child binding. This binding has no variables of
 * its own; its job is to keep the children in step. Invalidation, pending checks and binding
 * passes all cascade to both children, and child change notifications set this binding's dirty
 * bits.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fenvatro.wifi.BR;
import com.fenvatro.wifi.R;

public class RegisterActivityBinding extends RegisterIncludeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The FrameLayout at slot 1 holds the includes; their bindings go to slots 2 and 3,
        // matching the two layout resources in order.
        sIncludes.setIncludes(1,
            new String[] {"activity_register_select_park", "activity_register_check_phone"},
            new int[] {2, 3},
            new int[] {R.layout.activity_register_select_park,
                R.layout.activity_register_check_phone});
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;
    private long mDirtyFlags = -1L;

    public RegisterActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private RegisterActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two local fields: 0 is the check phone binding and 1 the select park binding, matching
        // the cases in onFieldChange.
        super(bindingComponent, view, 2
            , (RegisterCheckPhoneBinding) bindings[3]
            , (SelectParkBinding) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Clears its own flags first, then runs each child's pending bindings within this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.layoutSelectPark);
        ViewDataBinding.executeBindingsOn(this.layoutCheckPhone);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding, so one check covers the
        // whole screen.
        if (layoutSelectPark.hasPendingBindings()) {
            return true;
        }
        if (layoutCheckPhone.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 4L;
        }
        // Invalidating the children here makes the next pass rebind every view of both forms.
        layoutSelectPark.invalidateAll();
        layoutCheckPhone.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRegisterCheckPhoneChanged((RegisterCheckPhoneBinding) object, fieldId);
            case 1 :
                return onSelectParkChanged((SelectParkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onRegisterCheckPhoneChanged(RegisterCheckPhoneBinding object, int fieldId) {
        // Only whole-object notifications set a bit; 0x1 and 0x2 are never read by
        // executeBindings, which always runs both children.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectParkChanged(SelectParkBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
