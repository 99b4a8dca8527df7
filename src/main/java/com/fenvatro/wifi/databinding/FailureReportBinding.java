/*
 * Abstract binding for one failure-type radio button that holds the FailureType to show and the
 * select listener the subclass's click callback calls; it exposes no view fields.
 */
package com.fenvatro.wifi.databinding;

import com.fenvatro.wifi.ui.personalcenter.failure.FailureReportActivity;
import com.fenvatro.wifi.ui.personalcenter.failure.FailureType;

public abstract class FailureReportBinding extends android.databinding.ViewDataBinding {

    // variables
    protected FailureReportActivity.FailureTypeSelectListener reportHandler;
    protected FailureType failureType;
    
    protected FailureReportBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount);
    }
}
