/*
 * Binds a shop row layout that carries no data. mapBindings splits the view tree into ten slots:
 * slot 0 is the RelativeLayout root and slots 1 to 9 are the views from the id table. The private
 * constructor passes those nine to StatusBinding in that class's parameter order. Only one dirty
 * bit is tracked, set by invalidateAll and cleared by each binding pass.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class ShopItemBinding extends StatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine id entries, one for each of slots 1 to 9; the root takes slot 0, which gives the
        // ten slots requested in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230859, 1);
        sViewsWithIds.put(2131231054, 2);
        sViewsWithIds.put(2131230843, 3);
        sViewsWithIds.put(2131230844, 4);
        sViewsWithIds.put(2131230840, 5);
        sViewsWithIds.put(2131231074, 6);
        sViewsWithIds.put(2131231033, 7);
        sViewsWithIds.put(2131231036, 8);
        sViewsWithIds.put(2131231049, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public ShopItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ShopItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first is slot 5, and
        // the fourth, the Lottie view, is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.fenvatro.wifi.app.view.SquareTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's lookup tag, then setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
