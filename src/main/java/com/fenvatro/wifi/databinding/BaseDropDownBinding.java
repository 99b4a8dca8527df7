/*
 * Abstract binding base that holds the layout's DropDownMenu; a concrete subclass maps the views
 * and hands the menu to this constructor.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.yyydjk.library.DropDownMenu;

public abstract class BaseDropDownBinding extends ViewDataBinding {

    @NonNull
    public final DropDownMenu dropDownMenu;

    protected BaseDropDownBinding(Object bindingComponent, View root, int localFieldCount
        , DropDownMenu dropDownMenu
        ) {
        super(bindingComponent, root, localFieldCount);
        // Assigned once and final.
        this.dropDownMenu = dropDownMenu;
    }

}
