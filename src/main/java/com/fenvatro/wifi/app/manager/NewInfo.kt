/*
 * Carries four "new item" flags and five saved timestamps for the logged-in user. Each flag setter
 * notifies data binding with its BR id, so bound views update on every assignment, even when the
 * value is unchanged. The timestamps are stored in a preferences file named after the user's
 * phone. That name is read once, when the object is built: building one with no logged-in user
 * throws on the !! check. An instance built for one user keeps writing to that user's file after
 * another user logs in.
 */
package com.fenvatro.wifi.app.manager

import com.fenvatro.wifi.BR
import com.fenvatro.wifi.app.delegates.PreferenceDelegate
import com.fenvatro.wifi.app.response.BaseInfo

class NewInfo : BaseInfo() {
    /**
     * The key names repeat in every user's file; the file name keeps each user's values apart.
     */
    private val KEY_LATEST_EVENT_TIME = "latest_event_time"
    private val KEY_LATEST_ANNOUNCEMENT_TIME = "latest_announcement_time"
    private val KEY_LAST_SHOW_ANNOUNCEMENT_TIME = "last_show_announcement_time"
    private val KEY_LATEST_FAILURE_ORDER_UPDATE_TIME_MAIN = "latest_failure_order_update_time_main"
    private val KEY_LATEST_FAILURE_ORDER_UPDATE_TIME_PERSONAL = "latest_failure_order_update_time_personal"


    var newEvent = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.newEvent)
        }

    var newAnnouncement = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.newAnnouncement)
        }

    var newFailureOrderMain = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.newFailureOrderMain)
        }

    var newFailureOrderPersonal = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.newFailureOrderPersonal)
        }

    /**
     * 0L is returned until something has been saved for this user, so a stored time is never older
     * than "nothing seen".
     */
    var latestEventTime: Long by PreferenceDelegate(key = KEY_LATEST_EVENT_TIME
            , defaultValue = 0L, name = UserInfoManager.userInfo!!.phone, valueClass = Long::class.java)

    var latestAnnouncementTime: Long by PreferenceDelegate(key = KEY_LATEST_ANNOUNCEMENT_TIME
            , defaultValue = 0L, name = UserInfoManager.userInfo!!.phone, valueClass = Long::class.java)

    var lastShowAnnouncementTime: Long by PreferenceDelegate(key = KEY_LAST_SHOW_ANNOUNCEMENT_TIME
            , defaultValue = 0L, name = UserInfoManager.userInfo!!.phone, valueClass = Long::class.java)

    var latestFailureOrderUpdateTimeMain: Long by PreferenceDelegate(key = KEY_LATEST_FAILURE_ORDER_UPDATE_TIME_MAIN
            , defaultValue = 0L, name = UserInfoManager.userInfo!!.phone, valueClass = Long::class.java)

    var latestFailureOrderUpdateTimePersonal: Long by PreferenceDelegate(key = KEY_LATEST_FAILURE_ORDER_UPDATE_TIME_PERSONAL
            , defaultValue = 0L, name = UserInfoManager.userInfo!!.phone, valueClass = Long::class.java)
}
