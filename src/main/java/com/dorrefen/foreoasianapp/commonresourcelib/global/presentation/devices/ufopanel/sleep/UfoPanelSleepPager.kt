package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.sleep

import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.SleepFragment

/**
 * A tab of the sleep screen: its title, its availability (2 needs a plan), its page and the name
 * reported when it is chosen.
 */
data class UfoPanelSleepPager(
    val title: String,
    val available: Int?,
    val pager: SleepFragment,
    val tabName: String
)
