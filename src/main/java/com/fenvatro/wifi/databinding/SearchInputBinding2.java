/*
 * Binding for a FrameLayout root wrapping an EditTextWithDel, which is found by id and handed to
 * EditTextWithDelBinding; with no variables, a pass only clears the dirty flag.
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

public class SearchInputBinding2 extends EditTextWithDelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // editText is the only id-mapped view, placed in slot 1; slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.editText, 1);
    }

    @NonNull
    private final FrameLayout frameLayout;
    private long mDirtyFlags = -1L;

    public SearchInputBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: the root and the edit text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SearchInputBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 0, as nothing is observed.
        super(bindingComponent, view, 0
            , (com.fenvatro.wifi.app.view.EditTextWithDel) bindings[1]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on it.
        this.frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass: after it, hasPendingBindings returns false.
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
        // Nothing is observed, so change notifications never mark this binding dirty.
        return false;
    }

}
