package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

/**
 * Tabs of the treatment settings dialog, by their position in the pager.
 */
enum class TabType(val index: Int) {
    Regular(0),
    Advanced(1)
}
