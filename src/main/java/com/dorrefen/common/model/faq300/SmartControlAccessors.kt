package com.dorrefen.common.model.faq300

/**
 * Function form of [uuidStopCmd].
 */
fun SmartControl?.getUuidStopCmd(): Pair<String?, List<String>?> = uuidStopCmd
