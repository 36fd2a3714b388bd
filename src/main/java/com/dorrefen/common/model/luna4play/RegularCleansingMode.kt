/*
 * Derives duration level bounds and per-face-area write commands from a possibly null
 * RegularCleansingMode. Each area function takes that area's write list and looks up the duration
 * value for the given level through findValue. It hands both to
 * replaceRegularCleansingModeWriteCmd, which fills in the "_durationLevel_" placeholder. A null
 * mode, a null area command or a missing duration value gives null instead of a command list.
 */
package com.dorrefen.common.model.luna4play

import com.dorrefen.common.model.common.findValue
import com.dorrefen.common.model.common.getMaxLevel
import com.dorrefen.common.model.common.getMaxShowLevel
import com.dorrefen.common.model.common.getMinLevel
import com.dorrefen.common.model.common.getMinShowLevel

/**
 * A null mode passes a null duration to the shared helper, so the result then depends on how
 * getMinLevel handles null.
 */
val RegularCleansingMode?.minDurationLevel get() = this?.duration.getMinLevel()

val RegularCleansingMode?.maxDurationLevel get() = this?.duration.getMaxLevel()

val RegularCleansingMode?.minDurationShowLevel get() = this?.duration.getMinShowLevel()

val RegularCleansingMode?.maxDurationShowLevel get() = this?.duration.getMaxShowLevel()

/**
 * One level drives every area: the value found for durationLevel is put into this area's write
 * strings.
 */
fun RegularCleansingMode?.foreheadCmd(durationLevel: Int?) =
    this?.forehead_cmd?.write.replaceRegularCleansingModeWriteCmd(
        this?.duration?.findValue(durationLevel)
    )

fun RegularCleansingMode?.jawCmd(durationLevel: Int?) =
    this?.jaw_cmd?.write.replaceRegularCleansingModeWriteCmd(
        this?.duration?.findValue(durationLevel)
    )

fun RegularCleansingMode?.leftCheekCmd(durationLevel: Int?) =
    this?.leftCheek_cmd?.write.replaceRegularCleansingModeWriteCmd(
        this?.duration?.findValue(durationLevel)
    )

fun RegularCleansingMode?.rightCheekCmd(durationLevel: Int?) =
    this?.rightCheek_cmd?.write.replaceRegularCleansingModeWriteCmd(
        this?.duration?.findValue(durationLevel)
    )

// Substitutes the duration placeholder in each write command; null when no duration value is available.
fun List<String>?.replaceRegularCleansingModeWriteCmd(durationValue: String?) =
    if (!durationValue.isNullOrBlank()) {
        // A null write list stays null even when a duration value was found.
        this?.map {
            // Replaces every occurrence: with value "3", "X_durationLevel_Y" becomes "X3Y".
            it.replace("_durationLevel_", durationValue)
        }
    } else {
        // Empty or whitespace-only values also land here, so no command is returned with the
        // placeholder still in it.
        null
    }

/**
 * Cleansing mode of a LUNA 4 play: the duration levels and the commands of the mode and of each
 * face area ("_durationLevel_" is replaced by the duration value).
 */
data class RegularCleansingMode(
    val duration: com.dorrefen.common.model.common.Duration? = null,
    val cleansing_mode_cmd: com.dorrefen.common.model.common.Command? = null,
    val forehead_cmd: com.dorrefen.common.model.common.Command? = null,
    val jaw_cmd: com.dorrefen.common.model.common.Command? = null,
    val leftCheek_cmd: com.dorrefen.common.model.common.Command? = null,
    val rightCheek_cmd: com.dorrefen.common.model.common.Command? = null,
    val uuid: String? = null,
    val write_method: String? = null
) : java.io.Serializable
