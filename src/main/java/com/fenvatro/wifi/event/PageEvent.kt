package com.fenvatro.wifi.event

/**
 * Posted when a list page must reload, e.g. after a fault was reported.
 */
sealed class PageEvent : AppEvent() {
    /**
     * A single shared object, so every post of it is the same instance.
     */
    object REFRESH_LIST : PageEvent()
}
