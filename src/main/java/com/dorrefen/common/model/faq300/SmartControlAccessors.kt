package com.dorrefen.common.model.faq300

/**
 * Function form of [uuidStopCmd].
 */
fun SmartControl?.getUuidStopCmd(): Pair<String?, List<String>?> = uuidStopCmd

/**
 * The characteristic and stop commands of a setting used as a remote control function.
 */
fun SettingsModeCmd?.getUuidStopCmd(): Pair<String?, List<String>?> = Pair(this?.uuid, this?.cmd?.stop)

/**
 * The characteristic and start commands of a setting at level, "_level_" replaced by the level's
 * value (empty for an unknown level).
 */
fun SettingsModeCmd?.getUuidStartCmd(level: Int = 0): Pair<String?, List<String>?> =
    Pair(this?.uuid, this?.cmd?.start?.map { it.replace("_level_", levelValue(level) ?: "") })
