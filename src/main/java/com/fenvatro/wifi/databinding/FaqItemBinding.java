/*
 * Abstract binding for one FAQ row that holds two layout variables, a click handler and a FaqInfo,
 * which its subclass reads when it refreshes the row's views.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FaqItemBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected com.fenvatro.wifi.ui.personalcenter.help.ServiceHelpActivity.ItemClickListener clickHandler;
    @Nullable
    protected com.fenvatro.wifi.ui.personalcenter.help.FaqInfo faqInfo;

    /**
     * The localFieldCount tells the base class how many observed-object slots to reserve.
     */
    protected FaqItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
