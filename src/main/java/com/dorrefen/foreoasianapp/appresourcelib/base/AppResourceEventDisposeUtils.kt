package com.dorrefen.foreoasianapp.appresourcelib.base

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the app's side of this library's events. Until the app assigns appResourceInterface,
 * the events are dropped.
 */
@Singleton
class AppResourceEventDisposeUtils @Inject constructor() {
    var appResourceInterface: AppResourceEventInterface? = null
}
