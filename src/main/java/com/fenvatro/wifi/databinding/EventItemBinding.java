/*
 * Shows an EventInfo's image in a single ImageView and forwards taps on it to the
 * EventCenterPresenter. The EventInfo is observed, so a whole-object change notification reloads
 * the image just as calling setEventInfo does. The presenter is only read when a click arrives.
 * Dirty bits carry changes from the setters and the observer to executeBindings.
 */
package com.fenvatro.wifi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.fenvatro.wifi.BR;
import com.fenvatro.wifi.R;
import com.fenvatro.wifi.b.image.ImageLoadKt;
import com.fenvatro.wifi.generated.callback.ClickListener;
import com.fenvatro.wifi.ui.main.event.EventInfo;

public class EventItemBinding extends EventCenterBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @NonNull
    private final android.widget.ImageView imageView;
    /**
     * Dirty bits: 0x1 eventInfo replaced or changed as a whole, 0x2 presenter replaced, 0x4 full
     * invalidation; the all-ones start is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public EventItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private EventItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observed local field: slot 0 is the EventInfo registered in setEventInfo.
        super(bindingComponent, view, 1
        );
        this.imageView = (ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventInfoImgUrl = null;
        android.graphics.drawable.Drawable imageViewAndroidDrawablePlaceholderEventImageView2 = null;
        com.fenvatro.wifi.ui.main.event.EventInfo eventInfo = this.eventInfo;

        // 0x5 means the event info changed or everything is invalid; the placeholder is fetched on
        // every such pass, and a null eventInfo leaves the URL null.
        if ((dirtyFlags & 0x5L) != 0) {



                // read the placeholder drawable
                imageViewAndroidDrawablePlaceholderEventImageView2 = ViewDataBinding.getDrawableFromResource(imageView, R.drawable.place_holder_event_img);


                if (eventInfo != null) {
                    // read eventInfo.imgUrl
                    eventInfoImgUrl = eventInfo.getImgUrl();
                }
        }
        // The click listener is attached only on a full invalidation, as the listener object never
        // changes afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: after setEventInfo the flags are 0x1, 0x1 & 0x5 is nonzero, so the image
            // reloads from the new URL with the placeholder while the click listener is left as
            // is.
            ImageLoadKt.loadImage(this.imageView, eventInfoImgUrl, null, imageViewAndroidDrawablePlaceholderEventImageView2, false, 0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the presenter and id 1 the event info; any other id returns false.
        if (2 == variableId) {
            setPresenter((com.fenvatro.wifi.ui.main.event.EventCenterActivity.EventCenterPresenter) variable);
        }
        else if (1 == variableId) {
            setEventInfo((com.fenvatro.wifi.ui.main.event.EventInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEventInfoChanged((com.fenvatro.wifi.ui.main.event.EventInfo) object, fieldId);
        }
        return false;
    }
    private boolean onEventInfoChanged(EventInfo object, int fieldId) {
        // Only a notification for all properties marks the binding dirty; a change reported for a
        // single property id returns false and leaves the image as is.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setPresenter(@Nullable com.fenvatro.wifi.ui.main.event.EventCenterActivity.EventCenterPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // No binding expression reads 0x2, so the pass this triggers changes no view; the new
            // presenter is used on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setEventInfo(@Nullable com.fenvatro.wifi.ui.main.event.EventInfo eventInfo) {
        // Moves the observer from the old EventInfo to the new one before storing it, so changes
        // on the old object no longer reach this binding.
        updateRegistration(0, (com.fenvatro.wifi.ui.main.event.EventInfo) eventInfo);
        this.eventInfo = eventInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int flag, android.view.View callbackArg_0) {
        // eventInfo
        com.fenvatro.wifi.ui.main.event.EventInfo eventInfo = this.eventInfo;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.fenvatro.wifi.ui.main.event.EventCenterActivity.EventCenterPresenter presenter = this.presenter;



        // A tap before a presenter is set is ignored; a null eventInfo is still forwarded.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onClickItem(eventInfo);
        }
    }
}
