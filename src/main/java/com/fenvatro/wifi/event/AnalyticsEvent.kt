package com.fenvatro.wifi.event

/**
 * Posted when a fault order was rated, so the fault list reloads.
 */
sealed class AnalyticsEvent : AppEvent() {
    /**
     * A single shared object, so every post of it is the same instance.
     */
    object RATING_SUCCESS : AnalyticsEvent()
}
