package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings

/**
 * One page of the hairbrush settings pager: its title, its fragment, its tag ("basic" or "pro")
 * and the premium availability (null for the basic page). isCreated is set once the page's view
 * exists.
 */
data class HairbrushPager(
    val title: String,
    val fragment: HairbrushFragment,
    val tag: String,
    val available: Int?,
) {
    var isCreated: Boolean = false
}
