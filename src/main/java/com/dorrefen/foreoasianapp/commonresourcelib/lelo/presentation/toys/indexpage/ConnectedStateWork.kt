package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.indexpage

import kotlinx.coroutines.delay

/**
 * Once the toy is connected again, its battery level is shown again after a moment, when the
 * screens that read it have had the chance to.
 */
internal suspend fun connectedStateWork(fragment: IndexPageFragment) {
    delay(BATTERY_REFRESH_DELAY_MILLIS)
    fragment.viewModel.refreshBatteryLevel()
}

private const val BATTERY_REFRESH_DELAY_MILLIS = 1_000L
