/*
 * Concrete binding for the rating form layout. It finds the root FrameLayout and three id-mapped
 * views once and hands them to the base class. It has no variables or expressions to bind, so the
 * dirty-flag cycle only schedules and clears a single full-rebind bit.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenvatro.wifi.R;
import com.fenvatro.wifi.app.view.EditTextWithCounterText;
import com.willy.ratingbar.ScaleRatingBar;

public class RatingFormBinding extends RatingFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids to slots in the result of mapBindings: ratingBar 1, inputField 2, container 3.
        // Slot 0 is the root, and the constructor's casts rely on this numbering.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratingBar, 1);
        sViewsWithIds.put(R.id.inputField, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    // bit 0: rebind everything
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public RatingFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RatingFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives slots in the order 2, 3, 1 to match its input field,
        // container, rating bar parameters.
        super(bindingComponent, root, 0
                , (EditTextWithCounterText) bindings[2]
                , (LinearLayout) bindings[3]
                , (ScaleRatingBar) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, which only clears the dirty flag.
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
            // Any remaining bit, including the initial -1, reports pending work.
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
        // With nothing to apply, resetting the flags ends the pending state that invalidateAll
        // started.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
