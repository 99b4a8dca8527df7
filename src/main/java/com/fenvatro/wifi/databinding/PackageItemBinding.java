/*
 * Shows a package's combo name and checked state in a row with a radio button, and reports clicks
 * on the row or the button to a PackageClickListener. setPackageInfo registers the package as
 * observed field 0 and sets bit 0x1, setListener sets 0x2, an observed change to field 14 sets
 * 0x4, and invalidateAll sets 0x8. executeBindings applies only the parts whose bits are set, and
 * onClick reads the current listener and package when a click arrives.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class PackageItemBinding extends PackageRadioBinding implements com.fenvatro.wifi.generated.callback.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    // 0x1: packageInfo, 0x2: listener, 0x4: packageInfo.checked, 0x8: full rebind
    private long dirtyFlags = -1;

    public PackageItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, found from view tags alone since there is no id table: the RelativeLayout
        // root, the name view and the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 takes the listener and id 1 the package; other ids return false.
        if (2 == variableId) {
            setListener((com.fenvatro.wifi.ui.order.buy.BuyPackageActivity.PackageClickListener) variable);
        }
        else if (1 == variableId) {
            setPackageInfo((com.fenvatro.wifi.ui.order.buy.PackageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fenvatro.wifi.ui.order.buy.PackageInfo packageInfo = mPackageInfo;

        // packageInfo.getChecked()
        boolean packageInfoGetChecked = false;
        // packageInfo.getComboName()
        java.lang.String packageInfoComboName = null;

        // Mask 0xd is bits 0x1, 0x4 and 0x8. For example, a field 14 change sets 0x4 alone, so
        // only the checked state is read and written; 0x9 then fails and the name is left as it
        // is.
        if ((dirtyFlags & 0xdL) != 0) {
                if (packageInfo != null) {
                    // read packageInfo.checked
                    packageInfoGetChecked = packageInfo.getChecked();
                }
                // Mask 0x9 is the package bit or a full rebind; the combo name is read only in
                // those cases.
                if ((dirtyFlags & 0x9L) != 0 && packageInfo != null) {
                    // read packageInfo.comboName
                    packageInfoComboName = packageInfo.getComboName();
                }
        }
        // The click wrappers are attached only on a full rebind. setListener's bit 0x2 matches
        // none of the masks because onClick looks the listener up at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback11);
            this.radioButton.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, packageInfoComboName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null package leaves the checked value false, so the radio button is cleared.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, packageInfoGetChecked);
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
                // Only 0x8 is set, yet it passes all three masks, so every view part is refreshed.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private PackageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, used as index 0 by setPackageInfo and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.fenvatro.wifi.generated.callback.ClickListener(this, 1);
        mCallback12 = new com.fenvatro.wifi.generated.callback.ClickListener(this, 2);
        // Runs after the wrappers exist, so the full rebind it requests attaches non-null click
        // listeners.
        invalidateAll();
    }
    public void setListener(@Nullable com.fenvatro.wifi.ui.order.buy.BuyPackageActivity.PackageClickListener Listener) {
        // No observer is registered for the listener; it only gets a dirty bit and a property
        // notice.
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setPackageInfo(@Nullable com.fenvatro.wifi.ui.order.buy.PackageInfo PackageInfo) {
        // Moves the observer to the new package, so field changes on the previous one stop
        // reaching onFieldChange.
        updateRegistration(0, PackageInfo);
        this.mPackageInfo = PackageInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePackageInfo((com.fenvatro.wifi.ui.order.buy.PackageInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangePackageInfo(com.fenvatro.wifi.ui.order.buy.PackageInfo PackageInfo, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // Field 14 marks only the checked bit 0x4, which refreshes the radio button without
            // re-reading the name.
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // source 1 is the row, source 2 the radio button; both report the package to the listener
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Both values are read at click time. With no listener the click is ignored, while
                // a null package is still passed on.
                com.fenvatro.wifi.ui.order.buy.BuyPackageActivity.PackageClickListener listener1 = mListener;
                com.fenvatro.wifi.ui.order.buy.PackageInfo packageInfo1 = mPackageInfo;
                if (listener1 != null) {
                    listener1.onItemClick(packageInfo1);
                }
                break;
            }
            case 2: {
                com.fenvatro.wifi.ui.order.buy.BuyPackageActivity.PackageClickListener listener1 = mListener;
                com.fenvatro.wifi.ui.order.buy.PackageInfo packageInfo1 = mPackageInfo;
                if (listener1 != null) {
                    listener1.onItemClick(packageInfo1);
                }
                break;
            }
        }
    }
}
