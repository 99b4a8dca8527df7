/*
 * Holds the failure list layout's views and has no variables to bind. The constructor maps five
 * views found by id plus the root frame and requests one pass, and executeBindings only clears the
 * dirty flag. Callers work with the exposed fields directly.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

public class FailureListBindingImpl extends FailureListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five ids map to slots 1 to 5; the root frame takes slot 0, which gives the six-slot
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131230998, 1);
        sViewsWithIds.put(2131230921, 2);
        sViewsWithIds.put(2131230929, 3);
        sViewsWithIds.put(2131231037, 4);
        sViewsWithIds.put(2131231061, 5);
    }
    // 0x1: full rebind requested
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootFrame;

    public FailureListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FailureListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields. Following the base constructor's parameter order, slot 2
        // becomes recyclerView, 3 rlEmpty, 1 swipeRefreshLayout, 4 tvErrorHint and 5 tvReport.
        super(bindingComponent, root, 0
            , (com.fenvatro.wifi.app.view.EmptyRecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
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
