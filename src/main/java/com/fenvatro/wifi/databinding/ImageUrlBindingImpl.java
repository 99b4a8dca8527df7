/*
 * Loads the address held by a FailureOrder.ImageUrl into a single ImageView inside a relative
 * layout. setImageUrl and observed changes set bit 0x1, invalidateAll sets 0x2, and each requests
 * a rebind. executeBindings takes and clears the flags under the lock and reloads the image when
 * either bit is set.
 */
package com.fenvatro.wifi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenvatro.wifi.b.image.ImageLoadKt;
import com.fenvatro.wifi.ui.personalcenter.failure.FailureOrder;

public class ImageUrlBindingImpl extends ImageUrlBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout itemLayout;

    public ImageUrlBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, with the root relative layout in 0 and the image in 1, both found by their
        // binding tags since no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageUrlBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the image url object, observed under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the only one accepted; other ids return false.
        if (1 == variableId) {
            setImageUrl((FailureOrder.ImageUrl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(@Nullable FailureOrder.ImageUrl imageUrl) {
        // Switches observation to the new object, so its change notifications with field id 0 set
        // bit 0x1.
        updateRegistration(0, imageUrl);
        this.imageUrl = imageUrl;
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
                return onImageUrlChanged((FailureOrder.ImageUrl) object, fieldId);
        }
        return false;
    }
    private boolean onImageUrlChanged(FailureOrder.ImageUrl ImageUrl, int fieldId) {
        switch (fieldId) {
            // Only field id 0 causes a reload; other ids return false and leave the flags
            // untouched.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
        java.lang.String imageUrlImageUrl = null;
        com.fenvatro.wifi.ui.personalcenter.failure.FailureOrder.ImageUrl imageUrl = this.imageUrl;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null ImageUrl leaves the address null, and that null is still passed to
                // loadImage.
                if (imageUrl != null) {
                    // read imageUrl.imageUrl
                    imageUrlImageUrl = imageUrl.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass whose flags include 0x1 or 0x2, even when the address is
            // unchanged, for example after invalidateAll.
            ImageLoadKt.loadImage(this.image, imageUrlImageUrl, null, null, false, 3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
