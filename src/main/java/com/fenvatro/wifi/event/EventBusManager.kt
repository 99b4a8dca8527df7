/*
 * Thin facade over the default EventBus: posting accepts only AppEvent subtypes, while
 * registration takes any object.
 */
package com.fenvatro.wifi.event

import org.greenrobot.eventbus.EventBus

object EventBusManager {

    private val eventBus = EventBus.getDefault()

    fun postEvent(event: AppEvent) {
        eventBus.post(event)
    }

    fun unregister(subscriber: Any) {
        eventBus.unregister(subscriber)
    }

    fun register(subscriber: Any) {
        eventBus.register(subscriber)
    }
}
