/*
 * Binds the add-photo cell of the failure report: a tap on photoImage asks the presenter to show
 * the photo picker. Its only variable is the presenter; setPresenter sets bit 0x1 and requests a
 * rebind. executeBindings attaches the single click listener only when the full-rebind bit 0x2 is
 * set, which invalidateAll guarantees on the first pass.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvatro.wifi.generated.callback.ClickListener;
import com.fenvatro.wifi.ui.personalcenter.failure.FailureReportActivity;

public class FailurePhotoItemBinding extends FailurePhotoBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    // bit 0: presenter, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public FailurePhotoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 2 slots: bindings[0] is the root RelativeLayout and bindings[1] is the photo
        // image view handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FailurePhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.photoImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 ensures the first executeBindings attaches the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 2: presenter
        if (2 == variableId) {
            setPresenter((FailureReportActivity.FailurePhotoPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable FailureReportActivity.FailurePhotoPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Marks the presenter as changed so hasPendingBindings reports work. The listener
            // itself needs no update, since onClick reads the current presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listener, so a later setPresenter (bit 0x1) leaves
        // the existing listener in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.photoImage.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        FailureReportActivity.FailurePhotoPresenter presenter = this.presenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        // Taps before any presenter is set are ignored, with no exception.
        if (presenterJavaLangObjectNull) {


            presenter.showPhotoPicker();
        }
    }
}
