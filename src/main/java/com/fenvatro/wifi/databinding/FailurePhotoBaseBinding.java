/*
 * Abstract binding base for one photo cell of the failure report. It exposes the ImageView and
 * keeps the presenter and uri variables as protected fields, so a subclass's setters,
 * executeBindings and click handler can all read the same values.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.fenvatro.wifi.ui.personalcenter.failure.FailureReportActivity;

public abstract class FailurePhotoBaseBinding extends ViewDataBinding {
    public final @NonNull ImageView imageView;
    protected FailureReportActivity.FailurePhotoPresenter presenter;
    protected Uri uri;

    protected FailurePhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
