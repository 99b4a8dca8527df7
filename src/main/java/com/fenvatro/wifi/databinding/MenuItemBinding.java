/*
 * Abstract base holding a menu item and its click listener as protected variables for a subclass
 * binding; it resolves no views of its own and only forwards the root and observed-field count.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class MenuItemBinding extends ViewDataBinding {

    // variables
    protected com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity.MenuClickListener menuListener;
    protected com.fenvatro.wifi.ui.personalcenter.PersonalCenterActivity.MenuItem menuItem;

    protected MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
