/*
 * Shows one order's combo name, pay time and money-with-unit text in three TextViews under a
 * LinearLayout root. setOrderInfo, or setVariable with id 1, stores the order, registers it as
 * observed field 0 and sets dirty bit 0x1. An observed change with field id 0 sets the same bit,
 * and invalidateAll sets 0x2. executeBindings then snapshots and clears the flags, reads the three
 * getters once and writes them to the views whenever either bit is set.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class OrderItemBinding2 extends OrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.widget.TextView comboNameView;
    @NonNull
    private final android.widget.TextView payTimeView;
    @NonNull
    private final android.widget.TextView moneyView;

    // 0x1: orderInfo changed, 0x2: full rebind
    private long dirtyFlags = -1;

    public OrderItemBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all found from view tags since there is no id table: the root, then the
        // combo name, pay time and money views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; any other id returns false so the caller knows it
        // was not used.
        if (1 == variableId) {
            setOrderInfo((com.fenvatro.wifi.ui.order.list.OrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a change that arrives while the views are
        // being written sets fresh bits for a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fenvatro.wifi.ui.order.list.OrderInfo orderInfo = mOrderInfo;
        java.lang.String comboMoneyWithUnitOrderInfoGetCombo = null;
        java.lang.String orderInfoPayTime = null;
        java.lang.String orderInfoComboName = null;

        // Mask 0x3 covers both the order bit and the full-rebind bit, so the getters run after
        // either setOrderInfo (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null order the three strings stay null and the views are given null text.
                if (orderInfo != null) {
                    // read orderInfo.comboMoneyWithUnit
                    comboMoneyWithUnitOrderInfoGetCombo = orderInfo.getComboMoneyWithUnit();
                    // read orderInfo.payTime
                    orderInfoPayTime = orderInfo.getPayTime();
                    // read orderInfo.comboName
                    orderInfoComboName = orderInfo.getComboName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.comboNameView, orderInfoComboName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payTimeView, orderInfoPayTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyView, comboMoneyWithUnitOrderInfoGetCombo);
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private OrderItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed-field slot, which updateRegistration and onFieldChange use as
        // index 0.
        super(bindingComponent, root, 1);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.comboNameView = (android.widget.TextView) bindings[1];
        this.comboNameView.setTag(null);
        this.payTimeView = (android.widget.TextView) bindings[2];
        this.payTimeView.setTag(null);
        this.moneyView = (android.widget.TextView) bindings[3];
        this.moneyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void setOrderInfo(@Nullable com.fenvatro.wifi.ui.order.list.OrderInfo OrderInfo) {
        // Moves the observer to the new object, so changes on a previous order no longer mark this
        // binding dirty.
        updateRegistration(0, OrderInfo);
        this.mOrderInfo = OrderInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces variable id 1 to property listeners, then schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderInfo((com.fenvatro.wifi.ui.order.list.OrderInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderInfo(com.fenvatro.wifi.ui.order.list.OrderInfo OrderInfo, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id is ignored and returns false, so changes to single properties of the
        // order do not trigger a rebind.
        return false;
    }
}
