/*
 * Binds one ParkInfo to a single TextView that is also the layout root. The text shows the park
 * name, and the background colour switches with the selected flag. Setting the info or the
 * listener marks dirty bits and requests a rebind. executeBindings applies the text and background
 * when the info bits are set, and attaches the click listener once on a full invalidation. A click
 * passes the current ParkInfo to the current ParkSelectListener, both read at click time.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.fenvatro.wifi.generated.callback.ClickListener;
import com.fenvatro.wifi.ui.login.park.ParkInfo;
import com.fenvatro.wifi.ui.login.park.ParkListActivity;

public class ParkItemBindingImpl extends ParkItemBinding implements ClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map: the only view is the root TextView, bound at slot 0 through its binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 means the info was replaced or changed, 0x2 that the listener was replaced, and
     * 0x4 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView nameText;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ParkItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ParkItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives one observed slot, used only by parkInfo; the listener is stored but never
        // observed.
        super(bindingComponent, root, 1
            );
        this.nameText = (android.widget.TextView) bindings[0];
        this.nameText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // The click listener is created before this call, so the first pass, which sees bit 0x4,
        // has a non-null listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            setSelectListener((ParkListActivity.ParkSelectListener) variable);
        }
        else if (1 == variableId) {
            setParkInfo((ParkInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectListener(@Nullable ParkListActivity.ParkSelectListener selectListener) {
        this.selectListener = selectListener;
        synchronized(this) {
            // 0x2 appears in no executeBindings mask, so swapping the listener redraws nothing;
            // onClick simply reads the new listener on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setParkInfo(@Nullable ParkInfo parkInfo) {
        // Registers the info in slot 0 so its notifications reach onFieldChange. With null, the
        // next pass shows null text and the second, unselected colour.
        this.updateRegistration(0, parkInfo);
        this.parkInfo = parkInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParkInfo((ParkInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParkInfo(ParkInfo parkInfo, int fieldId) {
        // Only the all-properties id 0 is handled. A notification for a single property returns
        // false and marks nothing, so name or selection changes reach the view only through an
        // id-0 notification or through setParkInfo.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String parkInfoParkName = null;
        int backgroundColor = 0;
        com.fenvatro.wifi.ui.login.park.ParkInfo parkInfo = this.parkInfo;
        boolean parkInfoGetSelected = false;

        // 0x5 matches both a new or changed info (0x1) and a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


                    // read parkInfo.parkName
                    parkInfoParkName = ((parkInfo != null) ? parkInfo.getParkName() : null);
                    // read parkInfo.selected
                    parkInfoGetSelected = ((parkInfo != null) ? parkInfo.getSelected() : false);
                if((dirtyFlags & 0x5L) != 0) {
                    if(parkInfoGetSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // Example: when selected is true, the first colour resource is used; when it
                    // is false, or the info is null, the second one is. The colour is then wrapped
                    // as a drawable for the background.
                    backgroundColor = parkInfoGetSelected ? getColorFromResource(nameText, 2131034147) : getColorFromResource(nameText, 2131034260);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.nameText, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, parkInfoParkName);
        }
        // Attached only on a full invalidation; the listener object never changes, so later passes
        // have no need to attach it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.nameText.setOnClickListener(clickListener);
        }
    }
    // click callback for the park name
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // selectListener
        com.fenvatro.wifi.ui.login.park.ParkListActivity.ParkSelectListener selectListener = this.selectListener;
        // parkInfo
        com.fenvatro.wifi.ui.login.park.ParkInfo parkInfo = this.parkInfo;
        // selectListener != null
        boolean selectListenerJavaLangObjectNull = false;



        // parkInfo may be null here and is passed on unchanged; with no listener set, the click
        // does nothing.
        selectListenerJavaLangObjectNull = (selectListener) != (null);
        if (selectListenerJavaLangObjectNull) {
            selectListener.onParkClick(parkInfo);
        }
    }
}
