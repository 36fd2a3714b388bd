package com.dorrefen.common.kt_ext

/**
 * Call form of [LiveEvents.setEvent] taking the events holder as its first argument.
 */
fun <T> setEvent(liveEvents: LiveEvents<T>, vararg values: T) = liveEvents.setEvent(*values)
