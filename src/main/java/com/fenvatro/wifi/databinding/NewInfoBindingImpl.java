/*
 * Shows three boolean flags of a NewInfo model in the view: two image drawables and the visibility
 * of two animation views. Setting the model, or a change notification from it, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then reads only the flags whose bits are set,
 * chooses a drawable or visibility pair for each, and applies them. A null model reads every flag
 * as false.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenvatro.wifi.app.manager.NewInfo;

public class NewInfoBindingImpl extends NewInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 5 to 16. Slots 0 to 4 hold the root LinearLayout and four views
        // found by binding tag, which the constructor clears with setTag(null). Together that
        // makes the 17 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230936, 5);
        sViewsWithIds.put(2131231040, 6);
        sViewsWithIds.put(2131230836, 7);
        sViewsWithIds.put(2131230850, 8);
        sViewsWithIds.put(2131230852, 9);
        sViewsWithIds.put(2131230851, 10);
        sViewsWithIds.put(2131231063, 11);
        sViewsWithIds.put(2131231068, 12);
        sViewsWithIds.put(2131230813, 13);
        sViewsWithIds.put(2131230930, 14);
        sViewsWithIds.put(2131231037, 15);
        sViewsWithIds.put(2131231060, 16);
    }
    /**
     * Bits: 0x1 means the model was replaced or all properties changed. 0x2 is property 5 (the
     * failure-order flag), 0x4 is property 9 (the announcement flag) and 0x8 is property 6 (the
     * event flag). 0x10 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public NewInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NewInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives one observed slot, used by the model. The casts follow the superclass
        // constructor's order, so slot 13 is its first view argument and slot 0, the root, is its
        // twelfth.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.ivLeftMenu.setTag(null);
        this.ivRightPlus.setTag(null);
        this.lavGiftNew.setTag(null);
        this.lavGift.setTag(null);
        this.linearLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside all three masks, 0x13, 0x15 and 0x19, so a full invalidation
                // recomputes both drawables and both visibilities.
                mDirtyFlags = 0x10L;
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
        // 13 is the one variable id accepted, and it carries the model; any other id returns
        // false.
        if (13 == variableId) {
            setNewInfo((NewInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewInfo(@Nullable NewInfo newInfo) {
        // Registering in slot 0 routes this model's change notifications to onFieldChange with
        // localFieldId 0.
        this.updateRegistration(0, newInfo);
        this.newInfo = newInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewInfo((NewInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewInfo(NewInfo newInfo, int fieldId) {
        // Property 0 is the all-properties notification. It maps to 0x1, which every mask in
        // executeBindings includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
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
        NewInfo newInfo = this.newInfo;
        int eventVisibility = 0;
        Drawable announcementDrawable = null;
        boolean newAnnouncement = false;
        int noEventVisibility = 0;
        boolean newFailureOrderMain = false;
        Drawable failureOrderDrawable = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Worked case: a change to property 9 sets 0x4. 0x4 & 0x15 is non-zero, while 0x4 &
            // 0x19 and 0x4 & 0x13 are zero, so only the announcement drawable is recomputed and
            // applied.
            if ((dirtyFlags & 0x15L) != 0) {
                    // read newInfo != null
                    boolean newInfoJavaLangObjectNull = false;
                    // read newInfo
                    newInfoJavaLangObjectNull = (newInfo) != (null);
                    // read newInfo != null ? :::newAnnouncement:::
                    newAnnouncement = newInfoJavaLangObjectNull ? newInfo.getNewAnnouncement() : false;
                if((dirtyFlags & 0x15L) != 0) {
                    if(newAnnouncement) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // Picks one of two drawable resources by the flag. With a null model the flag
                    // is false, so the false-case resource is used.
                    announcementDrawable = ViewDataBinding.getDrawableFromResource(ivRightPlus, newAnnouncement ? 2131165374 : 2131165373);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    // read newInfo != null
                    boolean newInfoJavaLangObjectNull_1 = false;
                    // read newInfo
                    newInfoJavaLangObjectNull_1 = (newInfo) != (null);
                    // read newInfo != null ? :::newEvent:::
                    boolean newEvent = newInfoJavaLangObjectNull_1 ? newInfo.getNewEvent() : false;
                if((dirtyFlags & 0x19L) != 0) {
                    if(newEvent) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                    // The two visibilities are always opposite. When newEvent is true, lavGiftNew
                    // shows and lavGift is GONE; when it is false or there is no model, the
                    // reverse holds.
                    noEventVisibility = newEvent ? View.GONE : View.VISIBLE;

                    eventVisibility = newEvent ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    // read newInfo != null
                    boolean newInfoJavaLangObjectNull_3 = false;
                    // read newInfo
                    newInfoJavaLangObjectNull_3 = (newInfo) != (null);
                    // read newInfo != null ? :::newFailureOrderMain:::
                    newFailureOrderMain = newInfoJavaLangObjectNull_3 ? newInfo.getNewFailureOrderMain() : false;
                if((dirtyFlags & 0x13L) != 0) {
                    if(newFailureOrderMain) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // Makes the same two-way drawable choice for ivLeftMenu, driven by
                    // newFailureOrderMain.
                    failureOrderDrawable = ViewDataBinding.getDrawableFromResource(ivLeftMenu, newFailureOrderMain ? 2131165365 : 2131165364);
            }
        }
        // Each view is set under the same mask that computed its value, so no view is ever set
        // from a default that this pass did not recompute.
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLeftMenu, failureOrderDrawable);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRightPlus, announcementDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.lavGiftNew.setVisibility(eventVisibility);
            this.lavGift.setVisibility(noEventVisibility);
        }
    }
}
