package com.dorrefen.common.model.common

/**
 * The LED setting offers a near-infrared switch.
 */
fun Led?.isNirSwitch(): Boolean = isNirSwitch(this)
