package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings

/**
 * Switches the hairbrush to the mode of the chosen page, then reads that page's settings from the
 * device, under one loading state. Like the pager, the premium page needs an active
 * subscription; without one nothing is written.
 */
internal suspend fun pagerSelectTask(index: Int, fragment: FlipLedDeviceSettingsFragment) {
    if (index == 1 && fragment.viewModel.isSubscriptionActive() != true) return
    fragment.viewModel.setLoadingState(true)
    if (fragment.viewModel.writeChangeMode(index)) {
        fragment.fragmentList.getOrNull(index)?.fragment?.readDeviceValue()
    }
    fragment.viewModel.setLoadingState(false)
}
