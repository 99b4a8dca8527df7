/*
 * Binds one chosen photo in the failure report. The uri variable is shown in imageView through
 * ImageLoadKt.loadImage, and a click on the second ImageView calls presenter.removePhoto with the
 * current uri. Each setter stores its variable, sets a dirty bit under the lock and requests a
 * rebind. executeBindings later takes and clears the flags in one locked step, then reloads the
 * image or attaches the listener only for the bits that were set.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvatro.wifi.generated.callback.ClickListener;
import com.fenvatro.wifi.b.image.ImageLoadKt;
import com.fenvatro.wifi.ui.personalcenter.failure.FailureReportActivity;

public class FailurePhotoBinding2 extends FailurePhotoBaseBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Created once in the constructor with this binding as callback and source id 1. It is
     * attached to mboundView1 only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    // bit 0: presenter, bit 1: uri, bit 2: rebind everything
    private long mDirtyFlags = -1L;

    public FailurePhotoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: bindings[0] is the root RelativeLayout, bindings[1] is imageView and
        // bindings[2] is the click target mboundView1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FailurePhotoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[2];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 also satisfies the 0x6 test in executeBindings, so the first pass both loads the
            // image and attaches the listener.
            mDirtyFlags = 0x4L;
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
        // variable id 2: presenter, 1: uri
        if (2 == variableId) {
            setPresenter((FailureReportActivity.FailurePhotoPresenter) variable);
        } else if (1 == variableId) {
            setUri((Uri) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable FailureReportActivity.FailurePhotoPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x1 triggers no view work in executeBindings, because onClick reads
            // this.presenter at click time. The bit only keeps hasPendingBindings true until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setUri(@Nullable Uri uri) {
        this.uri = uri;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            // Copying and clearing inside one synchronized block means a setter that runs
            // meanwhile sets a fresh bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Uri uri = this.uri;

        // Bit 0x2 (uri changed) or 0x4 (full rebind) reloads the image. For example, after only
        // setUri, dirtyFlags is 0x2, so the image reloads but the listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageLoadKt.loadImage(this.imageView, null, uri, null, false, 3);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        FailureReportActivity.FailurePhotoPresenter presenter = this.presenter;
        // uri
        Uri uri = this.uri;


        // A null presenter makes the click do nothing. The uri passed is the one held at click
        // time, which may itself be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        // presenter != null
        if (presenterJavaLangObjectNull) {


            // presenter.removePhoto(uri)
            presenter.removePhoto(uri);
        }
    }
}
