/*
 * Abstract binding base for a rating form. It exposes a text input with a counter, a LinearLayout
 * container and a ScaleRatingBar as public final fields. Subclasses find these views and pass them
 * in, and the constructor forwards the binding component, root view and observed-field count to
 * ViewDataBinding.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvatro.wifi.app.view.EditTextWithCounterText;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class RatingFormBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditTextWithCounterText inputField;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ScaleRatingBar ratingBar;

    /**
     * The views are positional arguments in the order input field, container, rating bar, so
     * subclasses must pass them in that order.
     */
    protected RatingFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditTextWithCounterText inputField
            , LinearLayout container
            , ScaleRatingBar ratingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.container = container;
        this.ratingBar = ratingBar;
    }
}
