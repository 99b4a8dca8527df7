/*
 * Binds one DebugInfo to a row: the row's background color follows the item's selected flag, its
 * text shows the item's name, and a tap passes the item to the ServerSelectListener. Each setter
 * stores its variable, sets a dirty bit under the object's lock and requests a rebind.
 * executeBindings later reads and clears the bits and touches only the views those bits affect.
 * The click callback reads both variables when the click happens instead of caching them during
 * binding.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.wifi.R;
import com.fenvatro.wifi.generated.callback.ClickListener;

public class DebugOptionItemBinding extends DebugOptionBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    /**
     * Dirty bits: 0x1 listener changed, 0x2 item changed, 0x4 full invalidation; 0x8 and 0x10 only
     * mark which selected branch one pass took. It starts as all ones, but the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public DebugOptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: index 0 is the root LinearLayout and index 1 the TextView, both found by
        // their tags since no id map or includes exist.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private DebugOptionItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(view);
        // One shared listener whose clicks arrive at onClick with id 1; it is attached to the root
        // only during a full invalidation pass.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter running during this pass
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectedItem = false;
        java.lang.String titleViewAndroidStringDebugOptionActivityItemNameItemName = null;
        int rootLayoutAndroidDrawableSelectedItemRootLayoutAndroidDrawableAndroidObjectColorColorItemSelectedRootLayoutAndroidDrawableRootLayoutAndroidDrawableAndroidObjectColorColorItemUnselected = 0;
        com.fenvatro.wifi.ui.debug.DebugOptionActivity.DebugInfo item = this.item;

        // 0x6 means the item changed or everything is invalid. With a null item, selected stays
        // false and the name null, so the row gets the unselected color and no text.
        if ((dirtyFlags & 0x6L) != 0) {


                if (item != null) {
                    // read item.selected
                    selectedItem = item.getSelected();
                    // read item.name
                    titleViewAndroidStringDebugOptionActivityItemNameItemName = item.getName();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedItem) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read selectedItem ? colorItemSelected : colorItemUnselected
                rootLayoutAndroidDrawableSelectedItemRootLayoutAndroidDrawableAndroidObjectColorColorItemSelectedRootLayoutAndroidDrawableRootLayoutAndroidDrawableAndroidObjectColorColorItemUnselected = selectedItem ? ViewDataBinding.getColorFromResource(rootLayout, R.color.colorItemSelected) : ViewDataBinding.getColorFromResource(rootLayout, R.color.colorItemUnselected);
        }
        // Only a full invalidation re-attaches the listener; after setItem alone (flags 0x2) this
        // is skipped because the listener object never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        // Example: setItem with selected true leaves flags 0x2, 0x2 & 0x6 is nonzero, so the root
        // gets colorItemSelected as a drawable and the title gets the item's name.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, android.databinding.adapters.Converters.convertColorToDrawable(rootLayoutAndroidDrawableSelectedItemRootLayoutAndroidDrawableAndroidObjectColorColorItemSelectedRootLayoutAndroidDrawableRootLayoutAndroidDrawableAndroidObjectColorColorItemUnselected));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringDebugOptionActivityItemNameItemName);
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
        // Returns false for ids other than 2 and 1; a value of the wrong type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setItemListener((com.fenvatro.wifi.ui.debug.DebugOptionActivity.ServerSelectListener) variable);
        }
        else if (1 == variableId) {
            setItem((com.fenvatro.wifi.ui.debug.DebugOptionActivity.DebugInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed, so no field change ever triggers a rebind.
        return false;
    }

    public void setItemListener(@Nullable com.fenvatro.wifi.ui.debug.DebugOptionActivity.ServerSelectListener itemListener) {
        this.itemListener = itemListener;
        synchronized(this) {
            // No step in executeBindings reads bit 0x1; the new listener takes effect at the next
            // click through onClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setItem(@Nullable com.fenvatro.wifi.ui.debug.DebugOptionActivity.DebugInfo item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int flag, android.view.View callbackArg_0) {
        // item
        com.fenvatro.wifi.ui.debug.DebugOptionActivity.DebugInfo item = this.item;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        // itemListener
        com.fenvatro.wifi.ui.debug.DebugOptionActivity.ServerSelectListener itemListener = this.itemListener;



        // With a null listener the tap does nothing; with a null item the listener still receives
        // null.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {




            itemListener.onServerSelected(item);
        }
    }
}
