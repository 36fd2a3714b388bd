package com.dorrefen.common.model.peach2

/**
 * Function form of [showMotor].
 */
fun getShowMotor(bean: Peach2SettingsBean?): Boolean = bean.showMotor
