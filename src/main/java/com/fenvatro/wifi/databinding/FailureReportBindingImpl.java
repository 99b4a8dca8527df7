/*
 * Binds one FailureType to a single radio button, with its name as the button text and its checked
 * value as the button's checked state. A click goes through ClickListener to onClick, which passes
 * the current failure type to reportHandler when one is set. Setters, observed changes and
 * invalidateAll set bits in mDirtyFlags; executeBindings takes and clears them under the lock and
 * runs only the parts whose mask matches. The bits are 0x1 failure type, 0x2 handler, 0x4 checked
 * property and 0x8 full invalidation.
 */
package com.fenvatro.wifi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenvatro.wifi.generated.callback.ClickListener;
import com.fenvatro.wifi.ui.personalcenter.failure.FailureReportActivity;
import com.fenvatro.wifi.ui.personalcenter.failure.FailureType;

public class FailureReportBindingImpl extends FailureReportBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the layout's only view is the root radio button, in slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RadioButton radioButton0;
    /**
     * Built in the constructor with source id 1 so clicks route back to onClick; it is attached
     * only when bit 0x8 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FailureReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FailureReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the failure type, observed under local id 0; the handler is stored but
        // not observed.
        super(bindingComponent, root, 1
            );
        this.radioButton0 = (android.widget.RadioButton) bindings[0];
        this.radioButton0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Sets bit 0x8, which passes all three masks, so the first pass attaches the listener and
        // fills both text and checked state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 2 is the report handler and id 1 the failure type; any other id returns false.
        if (2 == variableId) {
            setReportHandler((FailureReportActivity.FailureTypeSelectListener) variable);
        }
        else if (1 == variableId) {
            setFailureType((FailureType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which none of the masks in executeBindings test, so a new handler changes no
     * view; onClick reads this field at click time instead.
     */
    public void setReportHandler(@Nullable FailureReportActivity.FailureTypeSelectListener reportHandler) {
        this.reportHandler = reportHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setFailureType(@Nullable FailureType failureType) {
        // Moves observation to the new failure type under local field 0, so its property changes
        // come back through onFieldChange.
        updateRegistration(0, failureType);
        this.failureType = failureType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFailureTypeChanged((FailureType) object, fieldId);
        }
        return false;
    }
    private boolean onFailureTypeChanged(FailureType FailureType, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, which refreshes both the name and the checked state.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 14 maps to bit 0x4, listed in the flag mapping as failureType.checked, so
            // only the checked state is rebound because the name mask 0x9 excludes it.
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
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
        boolean failureTypeChecked = false;
        java.lang.String failureTypeName = null;
        com.fenvatro.wifi.ui.personalcenter.failure.FailureType failureType = this.failureType;

        // Mask 0xd covers bits 0x1, 0x4 and 0x8. For example, a checked change alone gives flags
        // 0x4, which passes here but not the name mask 0x9.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null failure type leaves the button unchecked and its text null.
                if (failureType != null) {
                    // read failureType.checked
                    failureTypeChecked = failureType.getChecked();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {



                if (failureType != null) {
                    // read failureType.name
                    failureTypeName = failureType.getName();
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton0, failureTypeChecked);
        }
        // The listener is set only on full invalidation, since mCallback1 is the same object for
        // the life of the binding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.radioButton0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton0, failureTypeName);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // reportHandler
        com.fenvatro.wifi.ui.personalcenter.failure.FailureReportActivity.FailureTypeSelectListener reportHandler = this.reportHandler;
        // reportHandler != null
        boolean reportHandlerJavaLangObjectNull = false;
        // failureType
        com.fenvatro.wifi.ui.personalcenter.failure.FailureType failureType = this.failureType;



        // With no handler set the click is ignored; the failure type passed on may itself be null.
        reportHandlerJavaLangObjectNull = (reportHandler) != (null);
        if (reportHandlerJavaLangObjectNull) {











            reportHandler.onTypeSelected(failureType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): failureType
        flag 1 (0x2L): reportHandler
        flag 2 (0x4L): failureType.checked
        flag 3 (0x8L): null
    flag mapping end*/
}
