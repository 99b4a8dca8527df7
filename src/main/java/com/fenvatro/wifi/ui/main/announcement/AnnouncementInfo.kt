/*
 * Announcement record holding id, title, HTML content, type and push text.
 */
package com.fenvatro.wifi.ui.main.announcement

import com.fenvatro.wifi.app.response.BaseInfo

data class AnnouncementInfo(
        val id: String,
        val title: String,
        val content: String,
        val types: String,
        val push: String
) : BaseInfo() {
    /**
     * For example, types "A" and push "B" give "【A】B".
     */
    val pushTimeFormated
        get() = "【$types】$push"
}
