/*
 * Concrete binding for the list layout. It finds the root FrameLayout and three id-mapped views
 * once and passes two of them to the base class. It has no variables or expressions to apply, but
 * the dirty-flag cycle still runs: invalidateAll schedules a rebind and executeBindings only
 * clears the flag.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatro.wifi.R;
import com.fenvatro.wifi.app.view.EmptyRecyclerView;

public class EmptyListBinding4 extends EmptyListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root
        // FrameLayout, so the ids start at 1, and the constructor's casts depend on this
        // numbering.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    // bit 0: rebind everything
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public EmptyListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmptyListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes slots in the order 2, 1, 3 (root layout, recycler view, empty
        // view), not in slot order.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (EmptyRecyclerView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 from the field declaration.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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
        // With nothing to bind, clearing the flags makes hasPendingBindings return false until the
        // next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
