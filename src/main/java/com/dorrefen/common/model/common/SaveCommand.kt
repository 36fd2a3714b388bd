package com.dorrefen.common.model.common

import java.io.Serializable

/**
 * Commands that write a setting to the device; the written strings carry placeholders such as
 * "_motorParameters_" and "_durationParameters_".
 */
data class SaveCommand(
    val cmd: Command?,
    val uuid: String? = null,
    val write_method: String? = null
) : Serializable

/**
 * The write commands with the motor and duration placeholders filled in; a missing value leaves
 * an empty string in its place.
 */
fun SaveCommand?.replaceWriteCmd(motorParameters: String?, durationParameters: String?): List<String>? =
    this?.cmd?.write?.map {
        it.replace("_motorParameters_", motorParameters ?: "")
            .replace("_durationParameters_", durationParameters ?: "")
    }
