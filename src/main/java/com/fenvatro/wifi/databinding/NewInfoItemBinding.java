/*
 * Shows a NewInfo entry: the title TextView's left drawable switches between an announcement
 * background and an info background according to the entry's newAnnouncement flag. The NewInfo is
 * observed, so a whole-object notification or a change to property id 9 redoes the drawable choice
 * without another call to setNewInfo.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvatro.wifi.BR;
import com.fenvatro.wifi.R;

public class NewInfoItemBinding extends NewInfoBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only image_view is located by id, into slot 2; slots 0 and 1 are found by their tags.
        sViewsWithIds.put(R.id.image_view, 2);
    }

    @NonNull
    private final FrameLayout frameLayout;
    /**
     * Dirty bits: 0x1 NewInfo replaced or changed as a whole, 0x2 property 9 changed, 0x4 full
     * invalidation; 0x8 and 0x10 only record the branch taken in one pass.
     */
    private long mDirtyFlags = -1L;

    public NewInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private NewInfoItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1: slot 0 is the observed NewInfo.
        super(bindingComponent, view, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean newAnnouncementNewInfo = false;
        android.graphics.drawable.Drawable titleViewAndroidDrawableNewAnnouncementNewInfoBgNewInfoDrawableTitleViewAndroidDrawableBgNewInfoDrawable = null;
        com.fenvatro.wifi.app.manager.NewInfo newInfo = this.newInfo;

        // 0x7 covers all three causes, so each of them re-reads the flag; a null newInfo counts as
        // false and picks bg_new_info.
        if ((dirtyFlags & 0x7L) != 0) {


                if (newInfo != null) {
                    // read newInfo.newAnnouncement
                    newAnnouncementNewInfo = newInfo.getNewAnnouncement();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(newAnnouncementNewInfo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read newAnnouncementNewInfo ? bg_new_announcement : bg_new_info
                titleViewAndroidDrawableNewAnnouncementNewInfoBgNewInfoDrawableTitleViewAndroidDrawableBgNewInfoDrawable = newAnnouncementNewInfo ? ViewDataBinding.getDrawableFromResource(titleView, R.drawable.bg_new_announcement) : ViewDataBinding.getDrawableFromResource(titleView, R.drawable.bg_new_info);
        }
        // Example: property 9 fires with newAnnouncement true, flags become 0x2, 0x2 & 0x7 is
        // nonzero, and the title gets bg_new_announcement on its left.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.titleView, titleViewAndroidDrawableNewAnnouncementNewInfoBgNewInfoDrawableTitleViewAndroidDrawableBgNewInfoDrawable);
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
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 13 is accepted; other ids return false.
        if (13 == variableId) {
            setNewInfo((com.fenvatro.wifi.app.manager.NewInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateNewInfoField((com.fenvatro.wifi.app.manager.NewInfo) object, fieldId);
        }
        return false;
    }

    private boolean updateNewInfoField(com.fenvatro.wifi.app.manager.NewInfo object, int fieldId) {
        // Any other property id returns false and leaves the drawable unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setNewInfo(@Nullable com.fenvatro.wifi.app.manager.NewInfo newInfo) {
        // Moves the observer to the new object before storing it, so a notification from the
        // replaced NewInfo no longer marks this binding dirty.
        updateRegistration(0, (com.fenvatro.wifi.app.manager.NewInfo) newInfo);
        this.newInfo = newInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 13 on this binding, the same id setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}
