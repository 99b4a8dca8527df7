/*
 * Binds an AnnouncementInfo to a frame layout, putting its title and formatted push time into two
 * text views. Setters and observed field changes set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object lock and rewrites both texts.
 * Bit 0x1 marks a new or changed announcement and bit 0x2 a full invalidation, and either one
 * resets both texts.
 */
package com.fenvatro.wifi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenvatro.wifi.R;
import com.fenvatro.wifi.ui.main.announcement.AnnouncementInfo;

public class AnnouncementBindingImpl extends AnnouncementBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions take slots 3 and 4, after the root and the two bound
        // text views in slots 0 to 2, so mapBindings is asked for five slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.titleText, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout root;
    @NonNull
    private final android.widget.TextView titleText2;
    @NonNull
    private final android.widget.TextView timeText;

    public AnnouncementBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AnnouncementBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the announcement, observed under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag left on each view once it has been mapped to its slot.
        this.root.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[1];
        this.titleText2.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings fills both texts even if no announcement is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x2 alone already passes the 0x3 mask that
                // guards every binding.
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
        // Variable id 4 is the only one this layout accepts; any other id returns false so the
        // caller can tell it was not applied.
        if (4 == variableId) {
            setAnnouncement((AnnouncementInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnnouncement(@Nullable AnnouncementInfo Announcement) {
        // Moves observation to the new announcement under local field 0, so its property changes
        // come back through onFieldChange.
        updateRegistration(0, Announcement);
        this.announcement = Announcement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 4 changed, before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAnnouncementChanged((AnnouncementInfo) object, fieldId);
        }
        return false;
    }
    private boolean onAnnouncementChanged(AnnouncementInfo Announcement, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true; any other field id returns false and
            // leaves the flags unchanged.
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
        // Snapshots and clears the flags in one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String announcementTitle = null;
        java.lang.String announcementPushTimeFormated = null;
        com.fenvatro.wifi.ui.main.announcement.AnnouncementInfo announcement = this.announcement;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null announcement both strings stay null and both text views are given
                // null text.
                if (announcement != null) {
                    // read announcement.title
                    announcementTitle = announcement.getTitle();
                    // read announcement.pushTimeFormated
                    announcementPushTimeFormated = announcement.getPushTimeFormated();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, announcementTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, announcementPushTimeFormated);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): announcement
        flag 1 (0x2L): null
    flag mapping end*/
}
