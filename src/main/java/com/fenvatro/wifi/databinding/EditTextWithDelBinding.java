/*
 * Abstract view binding that exposes one EditTextWithDel view as the public inputView field; a
 * subclass locates that view in the inflated layout and hands it to the constructor.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class EditTextWithDelBinding extends ViewDataBinding {
    @NonNull
    public final com.fenvatro.wifi.app.view.EditTextWithDel inputView;

    protected EditTextWithDelBinding(Object bindingComponent, View root, int localFieldCount, com.fenvatro.wifi.app.view.EditTextWithDel inputView) {
        super(bindingComponent, root, localFieldCount);
        this.inputView = inputView;
    }
}
