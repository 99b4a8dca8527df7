/*
 * Binds a FAQ row: the question text of a FaqInfo goes into a TextView, and a click on the row
 * container is passed with that FaqInfo to an ItemClickListener. Setters and observed changes OR
 * bits into mDirtyFlags and request a rebind; executeBindings later copies and clears the bits
 * under the object lock and updates only the views whose bits are set. Clicks go through a
 * ClickListener that calls back onClick, which reads the handler and item at click time, so the
 * handler may be set after the listener is attached.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements ClickCallback so the ClickListener built in the constructor can hand clicks back to
 * onClick.
 */
public class FaqItemBindingImpl extends FaqItemBinding implements com.fenvatro.wifi.generated.callback.ClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // With no included layouts and no id table, mapBindings fills the array only from the
        // layout's tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final android.widget.TextView titleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public FaqItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: index 0 is the RelativeLayout container and index 1 the title
        // TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FaqItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for watching the FaqInfo given to setFaqInfo.
        super(bindingComponent, root, 1
        );
        this.container = (android.widget.RelativeLayout) bindings[0];
        // The tags used to find the views are cleared; setRootTag then links the root back to this
        // binding.
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.fenvatro.wifi.generated.callback.ClickListener(this, 1);
        // Starts with a full invalidate so the first executeBindings attaches the click listener
        // and sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4. That bit lies in both masks in executeBindings (0x5 and
            // 0x4), so a full invalidate sets the title and reattaches the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 goes to setHandler and id 1 to setFaqInfo; any other id returns false and changes
        // nothing, and a value of the wrong type fails at the cast.
        if (2 == variableId) {
            setHandler((com.fenvatro.wifi.ui.personalcenter.help.ServiceHelpActivity.ItemClickListener) variable);
        } else if (1 == variableId) {
            setFaqInfo((com.fenvatro.wifi.ui.personalcenter.help.FaqInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, but no view in executeBindings depends on it; onClick reads clickHandler
     * directly when a click arrives.
     */
    public void setHandler(@Nullable com.fenvatro.wifi.ui.personalcenter.help.ServiceHelpActivity.ItemClickListener Handler) {
        this.clickHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setFaqInfo(@Nullable com.fenvatro.wifi.ui.personalcenter.help.FaqInfo FaqInfo) {
        // Registering slot 0 before the field is stored makes later changes on the new FaqInfo
        // come back through onFieldChange.
        updateRegistration(0, FaqInfo);
        this.faqInfo = FaqInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is in use; changes reported for any other slot return false.
                return onChangeFaqInfo((com.fenvatro.wifi.ui.personalcenter.help.FaqInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFaqInfo(com.fenvatro.wifi.ui.personalcenter.help.FaqInfo FaqInfo, int fieldId) {
        // Only field id 0, a whole-object change, sets bit 0x1 and triggers a rebind; any other
        // property id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String faqInfoGetQuestion = null;

        synchronized (this) {
            // Copying and zeroing the flags in one locked step means bits set while the views are
            // being updated are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvatro.wifi.ui.personalcenter.help.FaqInfo faqInfo = this.faqInfo;

        // Mask 0x5 is the faqInfo bit (0x1) or the invalidate bit (0x4); with a null faqInfo the
        // title is set to null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (faqInfo != null) {
                    // read faqInfo.question
                    faqInfoGetQuestion = faqInfo.getQuestion();
                }
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first pass and after
        // each full invalidate, not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, faqInfoGetQuestion);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Handler
        com.fenvatro.wifi.ui.personalcenter.help.ServiceHelpActivity.ItemClickListener handler = this.clickHandler;
        // faqInfo
        com.fenvatro.wifi.ui.personalcenter.help.FaqInfo faqInfo = this.faqInfo;

        // Handler != null
        boolean handlerJavaLangObjectNull = false;



        // With no handler the click is dropped; when a handler exists, the FaqInfo it receives may
        // still be null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemClick(faqInfo);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faqInfo
        flag 1 (0x2L): Handler
        flag 2 (0x4L): null
    flag mapping end*/
}
