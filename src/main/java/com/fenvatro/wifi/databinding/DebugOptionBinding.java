/*
 * Abstract binding base holding the two layout variables, a DebugInfo item and a
 * ServerSelectListener, which a subclass writes through its setters and reads when binding and on
 * click.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class DebugOptionBinding extends ViewDataBinding {

    protected com.fenvatro.wifi.ui.debug.DebugOptionActivity.ServerSelectListener itemListener;
    protected com.fenvatro.wifi.ui.debug.DebugOptionActivity.DebugInfo item;

    protected DebugOptionBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
