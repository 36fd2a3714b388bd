package com.dorrefen.common.model.common

/**
 * Call form of [patternColor] on the pattern itself.
 */
fun Pattern?.getPatternColor(): Int = patternColor
