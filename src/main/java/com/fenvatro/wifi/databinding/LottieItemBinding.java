/*
 * Binds the connection-state card layout, which shows no data. mapBindings splits the view tree
 * into eight slots: slot 0 is the RelativeLayout root and slots 1 to 7 are the views listed in the
 * id table. The private constructor passes those seven to LottieCardBinding in that class's
 * parameter order. The binding methods keep only a single dirty bit, set by invalidateAll and
 * cleared by executeBindings.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class LottieItemBinding extends LottieCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven id entries fill slots 1 to 7; together with the root they make the eight slots the
        // public constructor requests.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230941, 1);
        sViewsWithIds.put(2131231075, 2);
        sViewsWithIds.put(2131230874, 3);
        sViewsWithIds.put(2131230872, 4);
        sViewsWithIds.put(2131230858, 5);
        sViewsWithIds.put(2131230838, 6);
        sViewsWithIds.put(2131230839, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * -1 sets all bits, so a pass is pending from creation; invalidateAll in the constructor then
     * sets it to 0x1.
     */
    private long dirtyFlags = -1;

    public LottieItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 for the root plus the seven indices in the id table, the highest of
        // which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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

    private LottieItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the LottieCardBinding parameters rather than the slot numbers. For
        // example, ivConnect is slot 6 and rlWifiStateInfo is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag used to find the root, before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
