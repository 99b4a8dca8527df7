/*
 * Abstract binding for an image item that exposes its ImageView and holds the
 * FailureOrder.ImageUrl whose address the subclass loads into that view.
 */
package com.fenvatro.wifi.databinding;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.fenvatro.wifi.ui.personalcenter.failure.FailureOrder;

public abstract class ImageUrlBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ImageView image;
    // variables
    protected FailureOrder.ImageUrl imageUrl;
    
    protected ImageUrlBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , ImageView image) {
        super(bindingComponent, root_, localFieldCount);
        this.image = image;
    }
}
