/*
 * Fills the failure detail views from a FailureOrder whenever the order is replaced or reports a
 * change. setOrder and the change callback only record dirty bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object's lock, reads the
 * order's fields once, and writes text, visibility, drawables and colors. The order's status
 * drives the branches: above 1 shows the handling section and switches the status icon and time
 * visuals, above 2 switches the price visuals, and above 3 shows the evaluation section. A null
 * order acts as status 0 with null text and no images.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenvatro.wifi.ui.personalcenter.failure.FailureOrder;

import java.util.List;

public class FailureDetailBindingImpl extends FailureDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Views that are looked up by id but never written by executeBindings. They get slots 17 to
     * 21, after the bound views, which fill slots 0 to 16 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231077, 17);
        sViewsWithIds.put(2131231088, 18);
        sViewsWithIds.put(2131231087, 19);
        sViewsWithIds.put(2131231086, 20);
        sViewsWithIds.put(2131230951, 21);
    }
    // 0x1: order changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    /**
     * These are private handles for the bound views that the base class does not expose. The
     * private constructor takes each one from its slot.
     */
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.TextView employeeText;
    @NonNull
    private final android.widget.TextView createTimeText;
    @NonNull
    private final android.widget.TextView typeText;
    @NonNull
    private final android.widget.TextView addressText;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final android.widget.LinearLayout detailLayout;
    @NonNull
    private final android.widget.ImageView statusIcon;
    @NonNull
    private final android.widget.LinearLayout evaluateLayout;
    @NonNull
    private final android.widget.TextView updateTimeText;
    @NonNull
    private final com.willy.ratingbar.BaseRatingBar ratingBar;
    @NonNull
    private final android.widget.TextView evaluateContentText;
    @NonNull
    private final android.widget.LinearLayout handleLayout;
    @NonNull
    private final android.widget.TextView handleDateText;

    /**
     * mapBindings collects the root hierarchy into a 22-slot array before the private constructor
     * casts each slot. The array holds the 17 bound views plus the 5 views listed in
     * sViewsWithIds.
     */
    public FailureDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FailureDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, since only the order is observed, at local
        // field 0. The slot order must match the base constructor's parameters: slot 17 goes to
        // labelText, slots 20, 19 and 18 to the first, second and third dividers, and slot 21 to
        // recyclerView.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Each bound view's tag is reset to null once its slot is found. setRootTag then marks the
        // root with this binding.
        this.scrollView.setTag(null);
        this.employeeText = (android.widget.TextView) bindings[10];
        this.employeeText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[12];
        this.createTimeText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[13];
        this.typeText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[14];
        this.addressText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[15];
        this.descriptionText.setTag(null);
        this.detailLayout = (android.widget.LinearLayout) bindings[16];
        this.detailLayout.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[3];
        this.statusIcon.setTag(null);
        this.evaluateLayout = (android.widget.LinearLayout) bindings[4];
        this.evaluateLayout.setTag(null);
        this.updateTimeText = (android.widget.TextView) bindings[5];
        this.updateTimeText.setTag(null);
        this.ratingBar = (com.willy.ratingbar.BaseRatingBar) bindings[6];
        this.ratingBar.setTag(null);
        this.evaluateContentText = (android.widget.TextView) bindings[7];
        this.evaluateContentText.setTag(null);
        this.handleLayout = (android.widget.LinearLayout) bindings[8];
        this.handleLayout.setTag(null);
        this.handleDateText = (android.widget.TextView) bindings[9];
        this.handleDateText.setTag(null);
        this.amountText.setTag(null);
        this.timeText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Requests a full pass at once, so the views are filled with the no-order defaults even if
        // setOrder is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so 0x2 replaces any pending bits. Because
                // executeBindings tests 0x3, the full rebind still covers an order change.
                mDirtyFlags = 0x2L;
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
        // Only variable id 1, the order, is accepted; any other id returns false. A value of
        // another type fails the cast with a ClassCastException.
        if (1 == variableId) {
            setOrder((com.fenvatro.wifi.ui.personalcenter.failure.FailureOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable FailureOrder Order) {
        // Points observation at local field 0 to the new order before mOrder is assigned, so later
        // onFieldChange calls with local id 0 come from this order.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(1) tells listeners on this binding that variable 1 changed.
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row can share one pass.
        notifyPropertyChanged(1);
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
     * Only fieldId 0 marks the order dirty and returns true. A change reported for any other
     * property id leaves the views as they are.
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
        // Copies and clears the flags under the lock. A setOrder that arrives while binding is in
        // progress then sets fresh bits for the next pass, and those bits are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults kept when the order is null: null text, status 0 (so every status
        // test is false), rating 0 and no images.
        List<FailureOrder.ImageUrl> orderImagesList = null;
        java.lang.String orderUpdateTime = null;
        int orderStatus = 0;
        java.lang.String orderHandleDate = null;
        java.lang.String orderRemark = null;
        java.lang.String orderCreateTime = null;
        java.lang.String orderEmployeeName = null;
        int orderEvaluate = 0;
        java.lang.String orderEvaluateContent = null;
        int orderImagesListSize = 0;
        java.lang.String orderTypeName = null;
        java.lang.String orderAddress = null;
        java.lang.String orderDescription = null;
        boolean orderStatusAbove3 = false;
        boolean orderStatusAbove2 = false;
        boolean orderStatusAbove1 = false;
        boolean hasImages = false;
        int imagesLayoutVisibility = 0;
        int evaluateLayoutVisibility = 0;
        int handleLayoutVisibility = 0;
        int timeTextColor = 0;
        int priceTextColor = 0;
        Drawable statusIconDrawable = null;
        Drawable timeTextDrawable = null;
        Drawable priceTextDrawable = null;
        // The order is read once into a local so the whole pass uses one order, even if setOrder
        // runs in the middle of it.
        FailureOrder order = mOrder;

        // 0x3 covers both the order bit and the full-rebind bit; either one recomputes every value
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (order != null) {
                orderUpdateTime = order.getUpdateTime();
                orderImagesList = order.getImagesList();
                orderDescription = order.getDescription();
                orderEmployeeName = order.getEmployeeName();
                orderEvaluate = order.getEvaluate();
                orderEvaluateContent = order.getEvaluateContent();
                orderStatus = order.getStatus();
                orderHandleDate = order.getHandleDate();
                orderCreateTime = order.getCreateTime();
                orderAddress = order.getAddress();
                orderRemark = order.getRemark();
                orderTypeName = order.getTypeName();
            }

            // A null image list counts as size 0, so hasImages is false and detailLayout is
            // hidden.
            orderImagesListSize = (orderImagesList != null) ? orderImagesList.size() : 0;
            // The tests are strict. For status 2 only the above-1 test passes: handling shows,
            // price keeps its not-above-2 color and icon, and evaluation stays hidden. Status 4
            // passes all three tests, and status 1 or below passes none.
            orderStatusAbove3 = orderStatus > 3;
            orderStatusAbove2 = orderStatus > 2;
            orderStatusAbove1 = orderStatus > 1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderStatusAbove3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderStatusAbove2) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderStatusAbove1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }

            // detailLayout's visibility follows whether the order has at least one image, not its
            // status.
            hasImages = orderImagesListSize > 0;
            evaluateLayoutVisibility = orderStatusAbove3 ? View.VISIBLE : View.GONE;
            // Each ternary picks one of two resources from one status test. With a null order
            // every test is false, so the second resource of each pair is used.
            priceTextColor = orderStatusAbove2 ? getColorFromResource(priceText, 2131034148) : getColorFromResource(priceText, 2131034206);
            priceTextDrawable = orderStatusAbove2 ? getDrawableFromResource(priceText, 2131165338) : getDrawableFromResource(priceText, 2131165339);
            statusIconDrawable = getDrawableFromResource(statusIcon, orderStatusAbove1 ? 2131165330 : 2131165331);
            handleLayoutVisibility = orderStatusAbove1 ? View.VISIBLE : View.GONE;
            timeTextColor = orderStatusAbove1 ? getColorFromResource(timeText, 2131034148) : getColorFromResource(timeText, 2131034206);
            timeTextDrawable = getDrawableFromResource(timeText, orderStatusAbove1 ? 2131165391 : 2131165392);
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasImages) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            imagesLayoutVisibility = hasImages ? View.VISIBLE : View.GONE;
        }

        // All writes sit under the same 0x3 mask as the computation. A pass with neither bit set
        // leaves every view untouched instead of overwriting it with the null defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.employeeText, orderEmployeeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, orderCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, orderTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, orderAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, orderDescription);
            this.detailLayout.setVisibility(imagesLayoutVisibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
            this.evaluateLayout.setVisibility(evaluateLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.updateTimeText, orderUpdateTime);
            // The rating bar receives the order's integer evaluate score, which is 0 when there is
            // no order.
            this.ratingBar.setRating(orderEvaluate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.evaluateContentText, orderEvaluateContent);
            this.handleLayout.setVisibility(handleLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.handleDateText, orderHandleDate);
            // amountText is filled with the order's remark string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, orderRemark);
            // The time and price icons are set as top compound drawables, each paired with a text
            // color chosen from the same status test.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.timeText, timeTextDrawable);
            this.timeText.setTextColor(timeTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.priceText, priceTextDrawable);
            this.priceText.setTextColor(priceTextColor);
        }
    }
}
