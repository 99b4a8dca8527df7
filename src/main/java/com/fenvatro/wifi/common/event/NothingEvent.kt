package com.fenvatro.wifi.common.event

/**
 * Never posted: it only gives every EventBus subscriber one @Subscribe method.
 */
class NothingEvent private constructor()
