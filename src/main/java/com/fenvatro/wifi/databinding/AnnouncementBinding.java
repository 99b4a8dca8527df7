/*
 * Abstract binding for an announcement layout that exposes its container and title views as public
 * fields. It also holds the AnnouncementInfo variable, which the subclass assigns in
 * setAnnouncement and getAnnouncement returns.
 */
package com.fenvatro.wifi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.wifi.ui.main.announcement.AnnouncementInfo;

public abstract class AnnouncementBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    // variables
    protected AnnouncementInfo announcement;
    
    /**
     * Hands the root and local field count to the data binding base, then keeps the two views the
     * subclass casts from its binding slots 3 and 4.
     */
    protected AnnouncementBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , LinearLayout container, TextView titleText) {
        super(bindingComponent, root_, localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }
    public abstract void setAnnouncement(@Nullable AnnouncementInfo AnnouncementInfo) ;
    @Nullable
    public AnnouncementInfo getAnnouncement() { return announcement; }
}
