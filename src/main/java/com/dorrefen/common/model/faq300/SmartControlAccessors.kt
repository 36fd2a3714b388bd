package com.dorrefen.common.model.faq300

/**
 * Function form of [uuidStopCmd].
 */
fun SmartControl?.getUuidStopCmd(): Pair<String?, List<String>?> = uuidStopCmd

/**
 * Function form of [levelListNotNull].
 */
fun SmartControl?.getLevelListNotNull(): List<SmartControlLevel> = levelListNotNull

/**
 * Function form of [minShowLevel].
 */
fun SmartControl?.getMinShowLevel(): String? = minShowLevel
