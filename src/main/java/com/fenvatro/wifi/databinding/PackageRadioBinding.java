/*
 * Abstract base giving subclasses a public radio button plus two protected variables, a package
 * and its click listener, which subclass setters fill and the binding pass and click handler read.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class PackageRadioBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.RadioButton radioButton;
    // variables
    protected com.fenvatro.wifi.ui.order.buy.PackageInfo mPackageInfo;
    protected com.fenvatro.wifi.ui.order.buy.BuyPackageActivity.PackageClickListener mListener;

    protected PackageRadioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton radioButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
}
