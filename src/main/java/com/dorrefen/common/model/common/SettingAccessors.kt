package com.dorrefen.common.model.common

/*
 * Function forms of the setting properties, for callers that use the getter names.
 */

fun Cleaning?.getToType(): PageType = toType

fun Cleaning?.getShowLight(): Boolean = showLight

fun CleansingMode?.getMinTsonicLevel(): Int = minTsonicLevel

fun CleansingMode?.getMinTsonicShowLevel(): String = minTsonicShowLevel

fun getPatternColor(pattern: Pattern?): Int = pattern.patternColor

fun getSupportNir(pattern: Pattern?): Boolean = pattern.supportNir

/**
 * The LED setting offers a near-infrared switch.
 */
fun isNirSwitch(led: Led?): Boolean = led?.hasNir == 1

fun Led?.getReallyStopTryCmds(): List<String>? = this?.try_cmd?.cmd?.reallyStop
