package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.customview

/**
 * The level lists of the hair settings views are the common level values.
 */
typealias LevelValue = com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
