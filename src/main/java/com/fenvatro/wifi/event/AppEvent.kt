/*
 * Sealed root of the events accepted by EventBusManager.postEvent.
 */
package com.fenvatro.wifi.event

sealed class AppEvent
