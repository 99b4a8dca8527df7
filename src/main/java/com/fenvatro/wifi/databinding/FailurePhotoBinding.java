/*
 * Base for a photo item binding: keeps the photo ImageView as a final field and a protected
 * FailurePhotoPresenter field, which this class never assigns.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.fenvatro.wifi.ui.personalcenter.failure.FailureReportActivity;

public abstract class FailurePhotoBinding extends ViewDataBinding {
  protected FailureReportActivity.FailurePhotoPresenter presenter;
  @NonNull
  public final ImageView photoImage;
  protected FailurePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImage = photoImage;
  }
}
