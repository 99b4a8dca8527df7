/*
 * Abstract holder for one public EditTextWithDel view, assigned once from a subclass constructor
 * along with the root and observed-field count.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class SearchInputBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.fenvatro.wifi.app.view.EditTextWithDel searchInput;

    protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenvatro.wifi.app.view.EditTextWithDel searchInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
    }
}
