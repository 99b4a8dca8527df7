/*
 * Binding for a FrameLayout root holding an EmptyRecyclerView and a title TextView, which are
 * located by id and handed to the EmptyListBinding2 base. No variables are declared, so a binding
 * pass only clears the dirty flag.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvatro.wifi.R;

public class EmptyListBinding3 extends EmptyListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to binding slots: list_view to 1 and tv_title to 2; slot 0 is left for the
        // root.
        sViewsWithIds.put(R.id.list_view, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    @NonNull
    private final FrameLayout frameLayout;
    private long mDirtyFlags = -1L;

    public EmptyListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private EmptyListBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 goes to the base as the recycler view and slot 2 as the title; swapping them
        // would fail the casts.
        super(bindingComponent, view, 0
            , (com.fenvatro.wifi.app.view.EmptyRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        // Only the root carried a mapping tag, so only it needs clearing; the id-mapped views were
        // found by id.
        this.frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
