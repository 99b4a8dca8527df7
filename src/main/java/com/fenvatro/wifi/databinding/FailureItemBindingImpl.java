/*
 * Binds one failure list row to a FailureOrder and forwards row clicks to an OrderItemListener.
 * Setters record dirty bits and request a rebind. executeBindings consumes those bits, fills
 * status, time, type, address, employee and rating from the order, and shows or hides sections by
 * status. The two click listeners are created once in the constructor and attached on a full
 * rebind. At click time onClick reads the current listener and order, so replacing either one
 * needs no reattachment.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenvatro.wifi.generated.callback.ClickListener;
import com.fenvatro.wifi.ui.personalcenter.failure.FailureListActivity;
import com.fenvatro.wifi.ui.personalcenter.failure.FailureOrder;

public class FailureItemBindingImpl extends FailureItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id alone; every slot in the row's array is a bound view.
        sViewsWithIds = null;
    }
    // 0x1: order changed, 0x2: listener changed, 0x4: full rebind requested
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.TextView typeText;
    @NonNull
    private final android.widget.TextView addressText;
    @NonNull
    private final android.widget.LinearLayout handleLayout;
    @NonNull
    private final android.widget.TextView employeeText;
    @NonNull
    private final android.widget.LinearLayout evaluateLayout;
    @NonNull
    private final com.willy.ratingbar.BaseRatingBar ratingBar;
    /**
     * Ids 1 and 2 match the cases in onClick: 1 leads to openDetail and 2 to openRating.
     */
    @Nullable
    private final android.view.View.OnClickListener mItemClickListener;
    @Nullable
    private final android.view.View.OnClickListener mTitleClickListener;

    public FailureItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: the root layout in slot 0, the bound row views in slots 1 to 8,
        // and titleText in slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FailureItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the order. The listener is a plain field and is never
        // observed.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[3];
        this.typeText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[4];
        this.addressText.setTag(null);
        this.handleLayout = (android.widget.LinearLayout) bindings[5];
        this.handleLayout.setTag(null);
        this.employeeText = (android.widget.TextView) bindings[6];
        this.employeeText.setTag(null);
        this.evaluateLayout = (android.widget.LinearLayout) bindings[7];
        this.evaluateLayout.setTag(null);
        this.ratingBar = (com.willy.ratingbar.BaseRatingBar) bindings[8];
        this.ratingBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        mItemClickListener = new ClickListener(this, 1);
        mTitleClickListener = new ClickListener(this, 2);
        // Until this runs, mDirtyFlags is -1L, with every bit set; the call replaces that with the
        // full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4, which drops any earlier bits. The 0x5 mask still refreshes the
                // order views and the 0x4 test attaches the click listeners.
                mDirtyFlags = 0x4L;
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
        // Id 1 is the order and id 2 is the listener; any other id returns false.
        if (1 == variableId) {
            setOrder((FailureOrder) variable);
        }
        else if (2 == variableId) {
            setListener((FailureListActivity.OrderItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable FailureOrder Order) {
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * executeBindings never tests bit 0x2, so a new listener changes only what the next click
     * calls and triggers no view update.
     */
    public void setListener(@Nullable FailureListActivity.OrderItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOrderChanged((FailureOrder) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the order dirty; other property ids are ignored.
     */
    private boolean onOrderChanged(FailureOrder Order, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving during the pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderAddress = null;
        int orderStatus = 0;
        java.lang.String orderStatusName = null;
        java.lang.String orderEmployeeName = null;
        int orderEvaluate = 0;
        java.lang.String orderLatestTime = null;
        java.lang.String orderTypeName = null;
        boolean orderStatusEquals3 = false;
        boolean orderStatusAbove1 = false;
        boolean orderStatusEquals4 = false;
        int handleLayoutVisibility = 0;
        int evaluateLayoutVisibility = 0;
        int titleTextVisibility = 0;
        com.fenvatro.wifi.ui.personalcenter.failure.FailureOrder order = mOrder;

        // 0x5 combines the order bit and the full-rebind bit, so a change to the listener alone
        // skips all view work.
        if ((dirtyFlags & 0x5L) != 0) {
            if (order != null) {
                orderAddress = order.getAddress();
                orderStatusName = order.getStatusName();
                orderEmployeeName = order.getEmployeeName();
                orderEvaluate = order.getEvaluate();
                orderLatestTime = order.getLatestTime();
                orderTypeName = order.getTypeName();
                orderStatus = order.getStatus();
            }
            // Status 3 shows the title, status 4 shows the rating section, and any status above 1
            // shows the handling section. For example, status 4 shows handling and rating but
            // hides the title, status 3 shows handling and the title, and a null order (status 0)
            // hides all three.
            orderStatusEquals3 = orderStatus == 3;
            orderStatusAbove1 = orderStatus > 1;
            orderStatusEquals4 = orderStatus == 4;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= orderStatusEquals3 ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= orderStatusAbove1 ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= orderStatusEquals4 ? 0x40L : 0x20L;
            }
            handleLayoutVisibility = orderStatusAbove1 ? android.view.View.VISIBLE : android.view.View.GONE;
            evaluateLayoutVisibility = orderStatusEquals4 ? android.view.View.VISIBLE : android.view.View.GONE;
            titleTextVisibility = orderStatusEquals3 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are attached only when the full-rebind bit is set, as after the constructor's
        // invalidateAll. Order updates alone do not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            itemLayout.setOnClickListener(mItemClickListener);
            titleText.setOnClickListener(mTitleClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderStatusName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, orderLatestTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, orderTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, orderAddress);
            this.handleLayout.setVisibility(handleLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.employeeText, orderEmployeeName);
            this.evaluateLayout.setVisibility(evaluateLayoutVisibility);
            // The rating bar receives the integer evaluate score, which is 0 when the order is
            // null.
            this.ratingBar.setRating(orderEvaluate);
            this.titleText.setVisibility(titleTextVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {

                boolean listenerNotNull = false;

                com.fenvatro.wifi.ui.personalcenter.failure.FailureListActivity.OrderItemListener listener = mListener;
                com.fenvatro.wifi.ui.personalcenter.failure.FailureOrder order = mOrder;

                listenerNotNull = (listener)!=(null);
                if (listenerNotNull) {




                    listener.openDetail(order);
                }
                break;
            }
            case 2: {

                boolean listenerNotNull = false;

                com.fenvatro.wifi.ui.personalcenter.failure.FailureListActivity.OrderItemListener listener = mListener;
                com.fenvatro.wifi.ui.personalcenter.failure.FailureOrder order = mOrder;

                listenerNotNull = (listener)!=(null);
                if (listenerNotNull) {




                    // Source 2 is the title's listener; it routes to openRating, while the
                    // whole-row listener (source 1) routes to openDetail.
                    listener.openRating(order);
                }
                break;
            }
        }
    }
}
