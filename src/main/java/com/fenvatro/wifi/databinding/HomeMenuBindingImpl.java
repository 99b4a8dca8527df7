/*
 * Finds the eight id-mapped views plus the root LinearLayout and hands them to HomeMenuBinding.
 * The layout has no bound variables, so a rebind pass only clears the dirty flag. The constructor
 * maps the views, clears the root's binding tag, attaches the root to this binding and then calls
 * invalidateAll. That call sets one dirty bit and requests a rebind. executeBindings later resets
 * the flags to zero, after which hasPendingBindings returns false.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class HomeMenuBindingImpl extends HomeMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230936, 1);
        sViewsWithIds.put(2131230836, 2);
        sViewsWithIds.put(2131230877, 3);
        sViewsWithIds.put(2131230934, 4);
        sViewsWithIds.put(2131231055, 5);
        sViewsWithIds.put(2131230881, 6);
        sViewsWithIds.put(2131230939, 7);
        sViewsWithIds.put(2131231072, 8);
    }
    /**
     * Starts with every bit set, so pending work is reported even before invalidateAll narrows the
     * value to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public HomeMenuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeMenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot must line up with HomeMenuBinding's parameter order: for example, slot 2
        // becomes ivBack and slot 1 becomes rlToolbar. The 0 means no observable fields are
        // registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * No variable is kept, so neither the id nor the value is read.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
